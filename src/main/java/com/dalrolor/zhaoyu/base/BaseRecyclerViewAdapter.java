/*
 * List-backed RecyclerView adapter that shows a single placeholder row while its list is empty and
 * hands real rows to subclasses. Each mutator changes the internal list and then calls
 * notifyDataSetChanged, so every change rebinds all rows. For an empty list, getItemCount reports
 * 1 and getItemViewType marks that row as the empty type; onCreateViewHolder and onBindViewHolder
 * then route it to the placeholder holder. Other rows get click and long-press listeners and go
 * through the abstract createView and bindView. ViewHolder resolves its binding by reflection from
 * its subclass's type argument.
 */
package com.dalrolor.zhaoyu.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.databinding.ItemEmptyViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.ViewHolder> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder> {

    /**
     * item点击事件
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /**
     * item长按点击事件
     *
     * @param <T>
     */
    public interface OnItemLongPressListener<T> {
        void onItemLongClick(T item, int position);
    }

    /**
     * Owned by the adapter; setObjectList copies items into it rather than keeping the caller's
     * list.
     */
    private List<T> objectList;
    protected final LayoutInflater layoutInflater;
    public final Context context;

    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongPressListener<T> onItemLongPressListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        objectList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongPressListener(OnItemLongPressListener<T> listener) {
        onItemLongPressListener = listener;
    }

    /**
     * 根据索引获取对象
     *
     * @param index 索引
     * @return 实例
     */
    public T getObject(int index) {
        // An index at or past the end returns null; a negative index passes the check and
        // ArrayList.get throws.
        return objectList != null && objectList.size() > index ? objectList.get(index) : null;
    }

    /**
     * 获取数据集
     *
     * @return 数据集
     */
    public List<T> getObjectList() {
        // Returns the internal list itself, so edits made through it change the adapter without a
        // notify call.
        return objectList;
    }

    /**
     * 添加数据
     *
     * @param object 添加的值
     */
    public void addData(T object) {
        // Duplicates by equals are ignored without a notify; for example, adding an item already
        // present leaves the list unchanged.
        if (!objectList.contains(object)) {
            objectList.add(object);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     *
     * @param object 添加的值
     */
    public void addDataIndex(T object, int postionIndex) {
        if (!objectList.contains(object)) {
            // An index below 0 or above the size makes ArrayList.add throw.
            objectList.add(postionIndex, object);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     *
     * @param objectList 添加的值
     */
    public void addData(List<T> objectList) {
        if (objectList != null) {
            // Unlike the single-item versions, no duplicate check is made here.
            this.objectList.addAll(objectList);
            notifyDataSetChanged();
        }
    }
    /**
     * 移除某个数据
     *
     */
    public void removeDataPostion(int postion) {
        // Positions at or past the end are ignored.
        if (objectList != null && objectList.size() > postion) {
            objectList.remove(postion);
            notifyDataSetChanged();
        }
    }
    /**
     * 移除某个位置之后的数据
     *
     */
    public void removeAfterPostion(int postion) {
        List<T> remList = new ArrayList<>();
        // Keeps items 0 to postion and drops the rest. For example, with 5 items and postion 1,
        // indexes 2, 3 and 4 are collected, so subList(2, 5) is cleared and 2 items remain.
        if (getItemCount() > postion) {
            // With an empty list getItemCount is 1, so postion 0 still passes; no index is
            // collected and the cleared subList(0, 0) is empty.
            for (int i = 0; i < getItemCount(); i++) {
                if (i > postion){
                    remList.add(objectList.get(i));
                }
            }
            objectList.subList(objectList.size() - remList.size(), objectList.size()).clear();
            notifyDataSetChanged();
        }
    }
    /**
     * 项目改变
     *
     * @param objectList 数据集
     */
    public void setObjectList(List<T> objectList) {
        // A null argument just empties the list; otherwise its items are copied in.
        if (this.objectList == null) {
            this.objectList = new ArrayList<>();
        }
        if (!this.objectList.isEmpty()) {
            this.objectList.clear();
        }
        if(objectList!=null){
            this.objectList.addAll(objectList);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Notifies only when something was actually removed.
        if (objectList != null && objectList.size() > 0) {
            objectList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * View type 0 is the placeholder row; every other row uses 1.
     */
    private int empty_type = 0;
    private int normal_type = 1;

    public int getItemViewType(int position) {
        // Only position 0 can be the placeholder because getItemCount reports a single row for an
        // empty list.
        if (isEmpty() && position == 0) return empty_type;
        return normal_type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == empty_type ? createEmptyView(parent, viewType) : createView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isEmpty()) {
            // The empty type creates an EmptyViewHolder in onCreateViewHolder, so this cast
            // matches it.
            bindEmptyView((EmptyViewHolder) holder);
        } else {
            T object = objectList.get(position);
            // Listeners capture the item and position at bind time; since every change calls
            // notifyDataSetChanged, rows are rebound with fresh values.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(object, position);
                }
            });
            holder.itemView.setOnLongClickListener(view -> {
                if (onItemLongPressListener != null) {
                    onItemLongPressListener.onItemLongClick(object, position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            });
            bindView((VH) holder, object, position);
        }
    }

    private EmptyViewHolder createEmptyView(ViewGroup parent, int viewType) {
        // Passing parent gives the placeholder its layout params without attaching it.
        return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_view, parent, false));
    }

    @Override
    public int getItemCount() {
        int size = objectList == null ? 0 : objectList.size();
        // Reports 1 when empty so the placeholder row is shown.
        return isEmpty() ? 1 : size;
    }

    private boolean isEmpty() {
        return objectList == null || objectList.size() == 0;
    }

    private void bindEmptyView(EmptyViewHolder holder) {
    }

    protected abstract VH createView(ViewGroup parent, int viewType);

    protected abstract void bindView(VH holder, T object, int position);


    /**
     * Generic holder whose binding is found from its subclass's type argument.
     */
    public static class ViewHolder<ViewBinding extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {

        public ViewBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                // Only holders declared as a subclass with a binding type resolve. A plain
                // ViewHolder has RecyclerView.ViewHolder as its superclass, so the cast fails, the
                // exception is printed and binding stays null.
                Class<ViewBinding> viewBindingClass = (Class<ViewBinding>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                if (viewBindingClass != null) {
                    // Generated binding classes offer a static bind(View) that wraps an already
                    // inflated view.
                    Method m = viewBindingClass.getMethod("bind", View.class);
                    //实列化
                    binding = (ViewBinding) m.invoke(null, itemView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Its type argument makes the base constructor bind ItemEmptyViewBinding to the inflated
     * placeholder layout.
     */
    private static class EmptyViewHolder extends ViewHolder<ItemEmptyViewBinding> {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
