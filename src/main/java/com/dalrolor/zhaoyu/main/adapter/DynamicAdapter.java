/*
 * Binds feed posts (DynamicListBean.ListBean) into RecyclerView rows. Each bind fills the author
 * header, badges, text, counters and a nine-grid that holds either images or a single video cover,
 * then sets click handlers. A like tap sends a "dynamic.fabulous" request through likeDynamic,
 * flips the row at once and rolls back on failure. The menu opens DynamiCoperatingItemDialog with
 * the post, and a grid tap opens VideoViewActivity or LookImagesActivity. The context is cast to
 * Activity and to MainActivity, so it must be a MainActivity.
 */
package com.dalrolor.zhaoyu.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.DynamicListBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.ninegridview.NineGirdImageContainer;
import com.dalrolor.ninegridview.NineGridBean;
import com.dalrolor.ninegridview.NineGridView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.VideoViewActivity;
import com.dalrolor.zhaoyu.common.lookiamges.LookImagesActivity;
import com.dalrolor.zhaoyu.common.utils.GlideImageLoader;
import com.dalrolor.zhaoyu.databinding.DynamicVpItemLayoutBinding;
import com.dalrolor.zhaoyu.main.dialog.DynamiCoperatingItemDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicAdapter extends BaseRecyclerViewAdapter<DynamicListBean.ListBean, DynamicAdapter.ViewHolder> {

    /**
     * bindView casts the inherited context to Activity, and the menu click casts it to
     * MainActivity, so any other Context fails with ClassCastException at bind or click time.
     */
    public DynamicAdapter(Context context) {
        super(context);

    }

    //把图片地址列表转换为九宫格数据 list<NineGridBean>
    private List<NineGridBean> createData(List<String> imgList) {

        // Each URL fills both fields of its NineGridBean and order is kept, so grid position i
        // matches index i of the source list; an empty list gives an empty grid.
        List<NineGridBean> nineGridBeans = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            NineGridBean nineGridBean = new NineGridBean(imgList.get(i), imgList.get(i));
            nineGridBeans.add(nineGridBean);
        }
        return nineGridBeans;
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dynamic_vp_item_layout, parent, false));
    }

    @Override
    protected void bindView(ViewHolder holder, DynamicListBean.ListBean item, int position) {

        // The constant comes first in each equals check here, so a null flag hides the view
        // instead of throwing.
        if ("1".equals(item.getIsaudit())) {
            holder.binding.dynamicStatus.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dynamicStatus.setVisibility(View.GONE);
        }

        // An empty or null photograph URL falls back to the bundled default avatar; otherwise the
        // image is loaded from that URL.
        if (TextUtils.isEmpty(item.getPhotograph())) {
            holder.binding.ivAvator.setImageResource(R.drawable.default_avator);
        } else {
            ImageViewUtil.LoadImageAvator(item.getPhotograph(), holder.binding.ivAvator);
        }

        holder.binding.ivAvator.setDat((Activity) context, item.getReleaseuserid());
        // When isyourself is 1 the menu is made INVISIBLE rather than GONE, so it keeps its space
        // and the header does not shift.
        if (1 == item.getIsyourself()) {
            holder.binding.ivMenu.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.ivMenu.setVisibility(View.VISIBLE);
        }
        // A non-empty alias wins over the nickname.
        holder.binding.tvUsername.setText(TextUtils.isEmpty(item.getAliasname()) ? item.getNickname() : item.getAliasname());
        // Age gets the 岁 suffix, e.g. 25 is shown as "25岁".
        holder.binding.tvAge.setText(item.getAge() + "岁");

        if ("1".equals(item.getIsvip())) {
            holder.binding.ivVip.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivVip.setVisibility(View.GONE);
        }

        if ("1".equals(item.getIssvip())) {
            holder.binding.ivSvip.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSvip.setVisibility(View.GONE);
        }

        // Gender "1" shows the man icon and "2" the woman icon; any other value, including null,
        // hides the icon.
        if ("1".equals(item.getGender())) {
            holder.binding.ivGender.setVisibility(View.VISIBLE);
            holder.binding.ivGender.setImageResource(R.mipmap.attention_man);
        } else if ("2".equals(item.getGender())) {
            holder.binding.ivGender.setVisibility(View.VISIBLE);
            holder.binding.ivGender.setImageResource(R.mipmap.attention_woman);
        } else {
            holder.binding.ivGender.setVisibility(View.GONE);
        }
        // Leading and trailing whitespace in the post text is trimmed before display.
        holder.binding.expandTextView.setText(item.getContent().trim());
        holder.binding.tvTime.setText(item.getShowtime());
        holder.binding.tvLocation.setText(item.getAddress());
        holder.binding.tvDistance.setText(item.getDistance());

        holder.binding.tvSpeakNumber.setText(item.getCommentcount());
        holder.binding.tvLikeNumber.setText(String.valueOf(item.getFabulouscount()));
        if (1 == item.getIsfabulous()) {
            holder.binding.ivLikeIcon.setImageResource(R.mipmap.like_icon);
        } else {
            holder.binding.ivLikeIcon.setImageResource(R.mipmap.unlike_icon);
        }


        // Grid settings are reapplied on every bind because holders are reused. The grid shows at
        // most 9 cells with spacing 5, and a lone image is drawn 200 wide at ratio 1.3.
        holder.binding.ninegridview.setImageLoader(new GlideImageLoader());
        if (item.getSoures().size() == 4) {
            holder.binding.ninegridview.setColumnCount(3);
        } else {
            holder.binding.ninegridview.setColumnCount(3);
        }
        holder.binding.ninegridview.setIsEditMode(false);
        holder.binding.ninegridview.setSingleImageWidth(200);
        holder.binding.ninegridview.setSingleImageRatio(1.3f);
        holder.binding.ninegridview.setMaxNum(9);
        holder.binding.ninegridview.setSpaceSize(5);//图片间隔
        // Type "3" is a video post. The grid gets only the cover as a one-item list plus the video
        // mark, while the click handler below takes the video URL from soures index 0.
        if ("3".equals(item.getType())) {
            List<String> cover = new ArrayList<>();
            cover.add(item.getCover());
            holder.binding.ninegridview.setDataList(createData(cover));
            holder.binding.ninegridview.setIsShowVideo(true);
        } else {
            holder.binding.ninegridview.setDataList(createData(item.getSoures()));
            holder.binding.ninegridview.setIsShowVideo(false);
        }


        // The like is optimistic: the request is sent, then the displayed count and icon flip at
        // once. The count is read back from the TextView, e.g. "12" becomes 13 when liking. The
        // item's flag and count are updated too, so a rebind of this row shows the new state.
        // Listeners are set on every bind, replacing those left by the previous item in a
        // recycled holder.
        holder.binding.ivLikeIcon.setTag(item);
        holder.binding.ivLikeIcon.setOnClickListener(v -> {
            // The state is snapshotted before the optimistic flip below, so the failure callback
            // can put back exactly what was shown before this tap, e.g. liked with a count of 13.
            int wasFabulous = item.getIsfabulous();
            int oldCount = item.getFabulouscount();
            // The request is sent before the flip; likeDynamic runs this callback only from
            // onFailure.
            likeDynamic(item.getDynamicid(), () -> {
                item.setIsfabulous(wasFabulous);
                item.setFabulouscount(oldCount);
                // The tag was set to this item during bind. If the holder has since been rebound
                // to another post, only the item is restored and the recycled views are left as
                // they are.
                if (holder.binding.ivLikeIcon.getTag() == item) {
                    holder.binding.tvLikeNumber.setText(String.valueOf(oldCount));
                    holder.binding.ivLikeIcon.setImageResource(1 == wasFabulous ? R.mipmap.like_icon : R.mipmap.unlike_icon);
                }
            });
            if (1 == item.getIsfabulous()) {
                // Unliking lowers the shown count by one and stores 0 and the new count on the
                // item.
                String TvLikesNumber = holder.binding.tvLikeNumber.getText().toString();
                int i = Integer.parseInt(TvLikesNumber) - 1;
                holder.binding.tvLikeNumber.setText(String.valueOf(i));
                holder.binding.ivLikeIcon.setImageResource(R.mipmap.unlike_icon);
                item.setIsfabulous(0);
                item.setFabulouscount(i);
            } else {
                String TvLikesNumber = holder.binding.tvLikeNumber.getText().toString();
                int i = Integer.parseInt(TvLikesNumber) + 1;
                holder.binding.tvLikeNumber.setText(String.valueOf(i));
                holder.binding.ivLikeIcon.setImageResource(R.mipmap.like_icon);
                item.setIsfabulous(1);
                item.setFabulouscount(i);
            }
        });

        // The dialog gets the whole item as a Serializable under "data" and is shown through
        // MainActivity's fragment manager. Its attention callback writes the new follow flag back
        // onto the same item, so the list data stays in step.
        holder.binding.ivMenu.setOnClickListener(v -> {
            DynamiCoperatingItemDialog dynamiCoperatingItemDialog = new DynamiCoperatingItemDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", item);
            dynamiCoperatingItemDialog.setArguments(bundle);
            dynamiCoperatingItemDialog.show(((MainActivity) context).getSupportFragmentManager(), "tag");
            dynamiCoperatingItemDialog.setAttention(isFollow -> item.setIsfollow(isFollow));
        });
        //定义点击事件监听
        holder.binding.ninegridview.setOnItemClickListener(new NineGridView.onItemClickListener() {
            // The add-more and delete callbacks are left empty; bind puts the grid in non-edit
            // mode.
            @Override
            public void onNineGirdAddMoreClick(int leftImageNumber) {
            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {

            }


            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer ninegridview) {
                // Video posts open the player with soures index 0, whichever cell was tapped.
                // Image posts open the viewer at the tapped position over the full soures list,
                // which must be an ArrayList for the cast to succeed.
                if ("3".equals(item.getType())) {
                    context.startActivity(new Intent(context, VideoViewActivity.class).putExtra("url", item.getSoures().get(0)));
                } else {
                    LookImagesActivity.loadJsActivity((Activity) context, position, (ArrayList<String>) item.getSoures());
                }
            }
        });

    }


    /**
     * Holder whose inherited binding is typed as DynamicVpItemLayoutBinding, which gives bindView
     * direct access to the row's views.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder<DynamicVpItemLayoutBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The same "dynamic.fabulous" request is sent for both like and unlike. The UI never waits
     * for the response; on failure the optional callback restores the previous state.
     */
    public void likeDynamic(String dynamicId) {
        // Passing null means that a failure from this entry point changes nothing.
        likeDynamic(dynamicId, null);
    }

    /**
     * Builds a RequestBody with service "dynamic.fabulous" and data {"dynamicid": id}. Success is
     * ignored, and onFail, when it is not null, runs from onFailure.
     */
    private void likeDynamic(String dynamicId, Runnable onFail) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicid", dynamicId);

        RequestBody requestBody = new RequestBody();
        requestBody.setService("dynamic.fabulous");
        requestBody.setData(map);
        ApiWrapper.request(context, requestBody, new MyObserver<String>(context) {
            @Override
            public void onFailure(String code, Throwable throwable, String msg) {
                if (onFail != null) {
                    onFail.run();
                }
            }

            @Override
            public void onSuccess(String code, String data, String msg, String total) {

            }
        });
    }
}
