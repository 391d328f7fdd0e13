package com.torvonex.retrofit2.bean;

import java.util.List;

/**
 * sysconf.getsysconf conftype 8: the report reasons; the list rows show nothing of them yet.
 */
public class DynamicReportBean {

    private List<DynamicreportBean> dynamicreport;

    public List<DynamicreportBean> getDynamicreport() {
        return dynamicreport;
    }

    public static class DynamicreportBean {
    }
}
