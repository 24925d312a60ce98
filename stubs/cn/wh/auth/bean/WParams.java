// Stand-in for the identity SDK's request parameters; keeps the values it is given.
package cn.wh.auth.bean;

public class WParams {
    public final String orgID, appID, bizSeq, extras;
    public final int type;

    public WParams(String orgID, String appID, String bizSeq, int type) {
        this(orgID, appID, bizSeq, type, null);
    }

    public WParams(String orgID, String appID, String bizSeq, int type, String extras) {
        this.orgID = orgID;
        this.appID = appID;
        this.bizSeq = bizSeq;
        this.type = type;
        this.extras = extras;
    }
}
