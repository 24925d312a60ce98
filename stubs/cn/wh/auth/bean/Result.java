// Stand-in for the identity SDK's check outcome: code, description and result data.
package cn.wh.auth.bean;

public class Result {
    private final String resultCode, resultDesc;
    private final ResultData resultData;

    public Result(String resultCode, String resultDesc, ResultData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultData getResultData() {
        return resultData;
    }
}
