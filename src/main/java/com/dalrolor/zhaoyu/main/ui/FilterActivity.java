/*
 * Edits a search filter held in one FilterBean and saves it as JSON in shared preferences when the
 * search button is pressed, then finishes with RESULT_OK. initData restores the bean from that
 * JSON or builds defaults, and it fills the age and height picker lists. setDefult copies a
 * restored bean onto the radio groups and labels. The radio listeners, the three option pickers
 * and the location result each write straight into the same bean. Every onResume requests the
 * user's info, which gates the location picker by VIP flags, and the income options, which feed
 * the income picker and its label.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.baselibrary.dialog.AppDialogBuilder;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.FilterBean;
import com.torvonex.retrofit2.bean.InComeBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.common.utils.ManagUserInfoUtils;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityFilterBinding;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterActivity extends BaseActivity {
    /**
     * Kept in fields because each picker's change listener calls setSelectOptions on its own view;
     * the field is assigned when build() returns, before the user can scroll the picker.
     */
    private OptionsPickerView pvOptionsheight, pvOptionsage;
    private ActivityFilterBinding vb;
    /**
     * The one filter being edited; it is replaced when saved JSON is restored and serialized as a
     * whole on search, so every control writes into whichever instance this field holds at that
     * moment.
     */
    private FilterBean filterBean;
    /**
     * Income options from the last successful sysconf response; empty until that arrives, in which
     * case the income picker opens with no entries.
     */
    private ArrayList<InComeBean.ShowincomeBean> comePickViewData = new ArrayList<>();
    /**
     * Null until the first user.GetBaseInfo response succeeds; until then the location row ignores
     * taps.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = ActivityFilterBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // initData runs before initView, so the radio checks it makes while restoring only move
        // the UI and do not write back through listeners. The listener fields and picker lists are
        // field initializers, so they are already set when onCreate runs.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the return from the location or member screens, so a
        // newly gained VIP flag is picked up without restarting the screen.
        getSysconf();
    }

    private void initData() {
        // This is the JSON written by the search button; a non-empty string means a filter was
        // saved earlier.
        String filterBeans = SharedUtils.getString(SharedUtils.filterBean);
        if (!TextUtils.isEmpty(filterBeans)) {
            filterBean = new Gson().fromJson(filterBeans, FilterBean.class);
            setDefult(filterBean);
        } else {
            // On a reset the existing bean is kept, and only the fields touched below change; the
            // location fields and the address label are not touched here.
            if (filterBean == null) filterBean = new FilterBean();
            // On the first call, from onCreate, the group listeners are not attached yet, so these
            // checks only set the UI; the shown gender is written into filterBean below. On a reset
            // from tvRight the listeners are attached and each check also writes into filterBean.
            vb.radioOne1.setChecked(true);
            vb.radioGender0.setChecked(true);
            vb.radioAge0.setChecked(true);
            vb.radioHeight0.setChecked(true);
            // A stored "1" checks radioGender2 and writes "2", and a stored "2" checks
            // radioGender1 and writes "1", so the two values swap; anything else, empty included,
            // falls back to "0".
            String gender = SharedUtils.getString(SharedUtils.Gender);
            if (TextUtils.isEmpty(gender)) gender = "0";
            if ("0".equals(gender)) {
                vb.radioGender0.setChecked(true);
            } else if ("1".equals(gender)) {
                vb.radioGender2.setChecked(true);
            } else if ("2".equals(gender)) {
                vb.radioGender1.setChecked(true);
            } else {
                vb.radioGender0.setChecked(true);
            }
            filterBean.setGender("1".equals(gender) ? "2" : "2".equals(gender) ? "1" : "0");
        }
        // initData runs again on reset, so the picker data is rebuilt from scratch
        heightPickViewData1.clear();
        heightPickViewData1a.clear();
        heightPickViewData1b.clear();
        heightPickViewData2.clear();
        agePickViewData1.clear();
        agePickViewData1a.clear();
        agePickViewData1b.clear();
        agePickViewData2.clear();
        // The height first column is 不限 followed by "150".."200", giving 52 entries, so index i ≥
        // 1 stands for height 149 + i.
        heightPickViewData1.add("不限");
        for (int i = 150; i < 201; i++) {
            heightPickViewData1.add(String.valueOf(i));
        }
        // In the second column, the 不限 slot gets a one-item list, and each of the 51 numbered
        // slots shares the same list object 1b. Index j there stands for height 150 + j, and
        // clearing 1b empties all of those slots at once.
        heightPickViewData1a.add("不限");
        for (int i = 150; i < 201; i++) {
            heightPickViewData1b.add(String.valueOf(i));
        }
        heightPickViewData2.add(heightPickViewData1a);
        for (int i = 150; i < 201; i++) {
            heightPickViewData2.add(heightPickViewData1b);
        }


        // The age lists have the same shape: 不限 plus "18".."60" gives 44 first-column entries.
        // Slot i ≥ 1 (age 17 + i) pairs with the shared 43-item list, where index j is age 18 + j.
        agePickViewData1.add("不限");
        for (int i = 18; i < 61; i++) {
            agePickViewData1.add(String.valueOf(i));
        }
        agePickViewData1a.add("不限");
        for (int i = 18; i < 61; i++) {
            agePickViewData1b.add(String.valueOf(i));
        }
        agePickViewData2.add(agePickViewData1a);
        for (int i = 18; i < 61; i++) {
            agePickViewData2.add(agePickViewData1b);
        }

    }

    private void setDefult(FilterBean filterBean) {
        if (filterBean.getActive()) {
            vb.radioOne1.setChecked(true);
        } else
            vb.radioOne2.setChecked(true);
        // Here the bean's gender maps straight onto radioGender0/1/2, the same mapping the gender
        // listener writes; any other value leaves the group unchanged.
        if ("0".equals(filterBean.getGender())) {
            vb.radioGender0.setChecked(true);
        } else if ("1".equals(filterBean.getGender())) {
            vb.radioGender1.setChecked(true);
        } else if ("2".equals(filterBean.getGender())) {
            vb.radioGender2.setChecked(true);
        }
        vb.tvAdress.setText(filterBean.getLocationname());
        // The labels show a saved picker range; "-10" (不限) shows 不限~不限.
        String startage = filterBean.getStartage(), startheight = filterBean.getStartheight();
        // For example, startage "25" and endage "30" show "25~30".
        vb.tvAge.setText(TextUtils.isEmpty(startage) || "-10".equals(startage) ? "不限~不限" : startage + "~" + filterBean.getEndage());
        // Presets are recognised only by the exact start dates the age listener writes. Any other
        // start date, such as the "-10" set by the picker, leaves no radio checked.
        if ("1980-01-01".equals(filterBean.getStartdate())) {
            vb.radioAge0.setChecked(true);
        } else if ("1990-01-01".equals(filterBean.getStartdate())) {
            vb.radioAge1.setChecked(true);
        } else if ("1995-01-01".equals(filterBean.getStartdate())) {
            vb.radioAge2.setChecked(true);
        } else {
            // The listener is detached so the -1 event from clearCheck does not reset startage and
            // endage to "-10" and wipe the restored picker range. On the onCreate path,
            // reattaching it means the age listener is in place before initView sets it again.
            vb.radioAge.setOnCheckedChangeListener(null);
            vb.radioAge.clearCheck();
            vb.radioAge.setOnCheckedChangeListener(onCheckedChangeListenerAge);
        }
        vb.tvHeight.setText("不限~不限");
        // Height presets are recognised by the start height alone, because the presets and the
        // picker share startheight and endheight. A picker start of "165" or "170" is therefore
        // restored as that preset's radio.
        if ("0".equals(filterBean.getStartheight())) {
            vb.radioHeight0.setChecked(true);
        } else if ("165".equals(filterBean.getStartheight())) {
            vb.radioHeight1.setChecked(true);
        } else if ("170".equals(filterBean.getStartheight())) {
            vb.radioHeight2.setChecked(true);
        } else {
            vb.radioHeight.setOnCheckedChangeListener(null);
            vb.radioHeight.clearCheck();
            vb.radioHeight.setOnCheckedChangeListener(onCheckedChangeListenerHeight);
            // A picker range such as start "160" and end "175" shows "160~175".
            if (!TextUtils.isEmpty(startheight) && !"-10".equals(startheight)) vb.tvHeight.setText(startheight + "~" + filterBean.getEndheight());
        }
        // The income label starts at "不限"; a saved start income is named once the list arrives.
        vb.tvMonery.setText("不限");
    }


    private void initView() {
        vb.rlBack.setOnClickListener(v -> finish());
        vb.tvTitle.setText("筛选");
        // ManagUserInfoUtils.setHomeSearchData runs first, then initData re-reads the stored JSON
        // and rebuilds the UI and picker lists. Because the listeners are now attached, its radio
        // checks also write into the bean.
        vb.tvRight.setOnClickListener(v -> {
            ManagUserInfoUtils.setHomeSearchData();
            initData();
        });
        // Each choice sets active and isopengps together, and to opposite values.
        vb.radioOne.setOnCheckedChangeListener((group, checkedId) -> {
            if (vb.radioOne1.getId() == checkedId) {
                filterBean.setActive(true);
                filterBean.setIsopengps(false);
            } else if (vb.radioOne2.getId() == checkedId) {
                filterBean.setActive(false);
                filterBean.setIsopengps(true);
            }
        });
        // A VIP or SVIP flag of "1" opens the location picker with request code 101, which
        // onActivityResult handles. Other users get a dialog whose positive button opens the
        // member centre with CurrentItem "0" and the user info.
        vb.rlSelectLocation.setOnClickListener(v -> {
            if (userInfoBean == null) return;
            if ("1".equals(userInfoBean.getIsvip()) || "1".equals(userInfoBean.getIssvip())) {
                startActivityForResult(new Intent(FilterActivity.this, FilterLocationActivity.class), 101);
            } else {
                AppDialogBuilder.create(context())
                        .withTitle(R.string.string_common_title)
                        .withContent("开通任意会员,\n即可使用漫游位置！")
                        .withNegative(R.string.string_common_cancel, dialog -> {

                        })
                        .withPositive("去开通", dialog ->
                                startActivity(new Intent(FilterActivity.this, MemberCentreActivity.class)
                                        .putExtra("CurrentItem", "0").putExtra("DataIntent", userInfoBean))

                        )
                        .buildAlert().show();
            }

        });
        vb.radioGender.setOnCheckedChangeListener(onCheckedChangeListenerGender);
        vb.radioAge.setOnCheckedChangeListener(onCheckedChangeListenerAge);
        vb.radioHeight.setOnCheckedChangeListener(onCheckedChangeListenerHeight);
        // Each tap builds a fresh picker from the current lists, so data rebuilt by initData or
        // loaded by getSysconf shows on the next open.
        vb.rlAge.setOnClickListener(v -> initOptionPickerage());
        vb.rlHeight.setOnClickListener(v -> initOptionPickerheight());
        vb.rlMonery.setOnClickListener(v -> initOptionPickerCome());
        vb.tvSearch.setOnClickListener(v -> {
            // The page is reset so the search starts from page 1 with 20 items. The whole bean is
            // then stored as JSON for initData to restore next time. The filter is written to that
            // stored JSON only; the returned intent is the launching one, with nothing added.
            if (filterBean == null) filterBean = new FilterBean();
            filterBean.setPageindex(1);
            filterBean.setPagesize(20);
            String filterBeans = new Gson().toJson(filterBean);
            SharedUtils.putString(SharedUtils.filterBean, filterBeans);
            setResult(RESULT_OK, getIntent());
            finish();
        });
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListenerGender = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Writes "0", "1" or "2" for radioGender0/1/2; the -1 from a clear matches no branch.
            if (vb.radioGender0.getId() == i) {
                filterBean.setGender("0");
            } else if (vb.radioGender1.getId() == i) {
                filterBean.setGender("1");
            } else if (vb.radioGender2.getId() == i) {
                filterBean.setGender("2");
            }
        }
    };
    RadioGroup.OnCheckedChangeListener onCheckedChangeListenerAge = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // This runs for every event, including the -1 from clearCheck while attached, which is
            // why the code that clears the group detaches the listener first. A -1 matches no
            // branch below, so it leaves startdate unchanged.
            vb.tvAge.setText("不限~不限");
            // An age preset (a start date) replaces the picker's start and end age.
            filterBean.setStartage("-10");
            filterBean.setEndage("-10");
            if (vb.radioAge0.getId() == i) {
                filterBean.setStartdate("1980-01-01");
            } else if (vb.radioAge1.getId() == i) {
                filterBean.setStartdate("1990-01-01");
            } else if (vb.radioAge2.getId() == i) {
                filterBean.setStartdate("1995-01-01");
            }
        }
    };
    RadioGroup.OnCheckedChangeListener onCheckedChangeListenerHeight = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The presets are radioHeight0 0~165, radioHeight1 165~170 and radioHeight2 170~200.
            // They go into the same two fields the height picker writes, so whichever was used
            // last wins.
            vb.tvHeight.setText("不限~不限");
            if (vb.radioHeight0.getId() == i) {
                filterBean.setStartheight("0");
                filterBean.setEndheight("165");
            } else if (vb.radioHeight1.getId() == i) {
                filterBean.setStartheight("165");
                filterBean.setEndheight("170");
            } else if (vb.radioHeight2.getId() == i) {
                filterBean.setStartheight("170");
                filterBean.setEndheight("200");
            }
        }
    };

    private ArrayList<String> heightPickViewData1 = new ArrayList<>();
    private ArrayList<String> heightPickViewData1a = new ArrayList<>();
    private ArrayList<String> heightPickViewData1b = new ArrayList<>();
    private ArrayList<ArrayList<String>> heightPickViewData2 = new ArrayList<>();

    private void initOptionPickerage() {

        pvOptionsage = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // StringConversion turns 不限 into "-10". For example, first index 8 ("25") with
                // second index 12 ("30") stores startage "25", endage "30" and startdate "-10".
                filterBean.setStartage(StringConversion(agePickViewData1.get(options1)));
                filterBean.setEndage(StringConversion(agePickViewData2.get(options1).get(option2)));
                filterBean.setStartdate("-10");
                // The handler is detached while clearing, so the -1 check event does not reach the
                // preset handler. The picker's start and end ages replace the preset's start date,
                // and the label is set just below.
                vb.radioAge.setOnCheckedChangeListener(null);
                vb.radioAge.clearCheck();
                vb.radioAge.setOnCheckedChangeListener(onCheckedChangeListenerAge);
                // In the 不限 row the only second-column entry has index 0; otherwise the label
                // reads, for example, "25~30".
                if (option2 == 0) {
                    vb.tvAge.setText("不限~不限");
                } else {
                    vb.tvAge.setText(agePickViewData1.get(options1) + "~" + agePickViewData2.get(options1).get(option2));
                }
            }
        }).setTitleText("年龄")
                .setTitleSize(16)
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#ff797979"))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.GRAY)
                .setCancelColor(Color.parseColor("#669AFF"))
                .setSubmitColor(Color.parseColor("#669AFF"))
                .setTextColorCenter(Color.parseColor("#669AFF"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x66000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // This keeps the end above the start. Second index j is age 18 + j while
                        // first index i is age 17 + i, so snapping to (i, i) puts the end one year
                        // above the start. For example, start index 8 ("25") with end index 3
                        // ("21") snaps to (8, 8), which is end "26". The 不限 row gives (0, 0).
                        if (options2 > options1) {
                            pvOptionsage.setSelectOptions(options1, options2);
                        } else {
                            pvOptionsage.setSelectOptions(options1, options1);
                        }
                    }
                })
                .build();
        pvOptionsage.setPicker(agePickViewData1, agePickViewData2);
        pvOptionsage.show();
    }

    private ArrayList<String> agePickViewData1 = new ArrayList<>();
    private ArrayList<String> agePickViewData1a = new ArrayList<>();
    private ArrayList<String> agePickViewData1b = new ArrayList<>();
    private ArrayList<ArrayList<String>> agePickViewData2 = new ArrayList<>();

    private void initOptionPickerheight() {//条件选择器初始化

        pvOptionsheight = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                filterBean.setStartheight(StringConversion(heightPickViewData1.get(options1)));
                // Height has no date field, so only the two heights change before the preset radio
                // is cleared without firing its listener.
                filterBean.setEndheight(StringConversion(heightPickViewData2.get(options1).get(option2)));
                vb.radioHeight.setOnCheckedChangeListener(null);
                vb.radioHeight.clearCheck();
                vb.radioHeight.setOnCheckedChangeListener(onCheckedChangeListenerHeight);
                if (option2 == 0) {
                    vb.tvHeight.setText("不限~不限");
                } else {
                    vb.tvHeight.setText(heightPickViewData1.get(options1) + "~" + heightPickViewData2.get(options1).get(option2));
                }
            }
        })
                .setTitleText("身高")
                .setTitleSize(16)
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#ff797979"))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.GRAY)
                .setCancelColor(Color.parseColor("#669AFF"))
                .setSubmitColor(Color.parseColor("#669AFF"))
                .setTextColorCenter(Color.parseColor("#669AFF"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x66000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Same rule as for age: start index 11 ("160") with end index 4 ("154")
                        // snaps to (11, 11), which is end "161".
                        if (options2 > options1) {
                            pvOptionsheight.setSelectOptions(options1, options2);
                        } else {
                            pvOptionsheight.setSelectOptions(options1, options1);
                        }
                    }
                })
                .build();
        pvOptionsheight.setPicker(heightPickViewData1, heightPickViewData2);
        pvOptionsheight.show();
    }


    private void initOptionPickerCome() {//条件选择器初始化

        OptionsPickerView comePickView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= comePickViewData.size()) return;
                // The option's id is stored as a string, the form getSysconf compares against when
                // it names the label.
                filterBean.setStartincome(String.valueOf(comePickViewData.get(options1).getId()));
                vb.tvMonery.setText(comePickViewData.get(options1).getName());

            }
        })
                .setTitleText("收入")
                .setTitleSize(16)
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#ff797979"))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.GRAY)
                .setCancelColor(Color.parseColor("#669AFF"))
                .setSubmitColor(Color.parseColor("#669AFF"))
                .setTextColorCenter(Color.parseColor("#669AFF"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x66000000)
                .build();
        // Names are added in list order, so picker index i maps to entry i of comePickViewData.
        ArrayList<String> comePickViewData1 = new ArrayList<>();
        for (int i = 0; i < comePickViewData.size(); i++) {
            comePickViewData1.add(comePickViewData.get(i).getName());
        }
        comePickView.setPicker(comePickViewData1);
        comePickView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data is applied; a cancel leaves the bean unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case 101:
                    String latitude = data.getStringExtra("latitude");
                    filterBean.setLatitude(latitude);
                    String longitude = data.getStringExtra("longitude");
                    filterBean.setLongitude(longitude);
                    // Coordinates and the city name are stored even without a detail string; only
                    // a non-empty detail updates the label and turns isopengps on.
                    String chooseaddressdetail = data.getStringExtra("chooseaddressdetail");
                    String city = data.getStringExtra("chooseaddresscityname");
                    filterBean.setLocationname(city);
                    if (!TextUtils.isEmpty(chooseaddressdetail)) {
                        vb.tvAdress.setText(chooseaddressdetail);
                        filterBean.setIsopengps(true);
                    }
                    break;
            }

        }
    }

    public void getSysconf() {
        // Sends two independent requests whose responses may arrive in either order; a failure in
        // either one only shows the message as a toast.
        RequestBody body = new RequestBody();
        body.setService("user.GetBaseInfo");
        body.setData();
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String token, String responseId, String data) {
                // The data is Base64 text that is decoded to JSON before parsing; replacing
                // userInfoBean updates the VIP gate on the location row.
                userInfoBean = FilterActivity.this.gson.fromJson(StringUtils.decodingBase64(data), UserInfoBean.class);
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        // conftype "4" is the value sent to sysconf.getsysconf when requesting the list read here
        // as showincome.
        map.put("conftype", "4");
        RequestBody body1 = new RequestBody();
        body1.setService("sysconf.getsysconf");
        body1.setData(map);
        ApiWrapper.request(this, body1, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String token, String responseId, String data) {
                InComeBean inComeBean = FilterActivity.this.gson.fromJson(StringUtils.decodingBase64(data), InComeBean.class);
                List<InComeBean.ShowincomeBean> showincome = inComeBean.getShowincome();
                // reloaded on every onResume, so replace the previous entries
                comePickViewData.clear();
                comePickViewData.addAll(showincome);
                // Names the label from the entry whose id equals the saved startincome string; if
                // no entry matches, the label stays as it was.
                for (InComeBean.ShowincomeBean b : showincome)
                    if (String.valueOf(b.getId()).equals(filterBean.getStartincome())) vb.tvMonery.setText(b.getName());
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Maps the picker's 不限 to "-10", the value setDefult reads back as no limit for age; numbers
     * pass through unchanged as text.
     */
    public String StringConversion(String content) {
        if ("不限".equals(content)) {
            return "-10";
        } else {
            return content;
        }
    }
}
