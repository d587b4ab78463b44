package alleren.com.bean;

import org.litepal.crud.DataSupport;

/**
 * A province, city or district (LitePal table chinaarea); parentId is the areaId of the area it
 * lies in ("0" for a province).
 */
public class ChinaArea extends DataSupport {

    private String areaId;
    private String areaName;
    private String parentId;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
