// Stand-in for the identity SDK's result data fields.
package cn.wh.auth.bean;

public class ResultData {
    private final String idCardAuthData, certPwdData, extrasData;

    public ResultData(String idCardAuthData, String certPwdData, String extrasData) {
        this.idCardAuthData = idCardAuthData;
        this.certPwdData = certPwdData;
        this.extrasData = extrasData;
    }

    public String getIdCardAuthData() {
        return idCardAuthData;
    }

    public String getCertPwdData() {
        return certPwdData;
    }

    public String getExtrasData() {
        return extrasData;
    }
}
