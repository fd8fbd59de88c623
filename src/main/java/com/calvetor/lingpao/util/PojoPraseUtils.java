/*
 * Turns a JSON array string into lists of response DTOs, reading each element's fields by name
 * with getString. An element is added only after all of its fields are set. So a JSONException
 * from malformed text or a missing key stops parsing, and the method returns the elements parsed
 * before the failing one. An unparseable string yields an empty list.
 */
package com.calvetor.lingpao.util;

import com.calvetor.lingpao.dto.ReturnPdaLinScaninfo;
import com.calvetor.lingpao.dto.ReturnPdaPublishLoginnfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * pojo实体解析工具
 */

public class PojoPraseUtils {

    /**
     * 发布记录登陆页面封装
     *
     * @param returnMes
     */
    public static ArrayList<ReturnPdaPublishLoginnfo> parseReturnPdaPublishLoginnfoToList(String returnMes) {
        ArrayList<ReturnPdaPublishLoginnfo> mArrgmap = new ArrayList<>();
        try {
            JSONArray js = new JSONArray(returnMes);
            for (int i = 0; i < js.length(); i++) {
                JSONObject obj = js.getJSONObject(i);
                ReturnPdaPublishLoginnfo mreturnPdaPublishLoginnfo = new ReturnPdaPublishLoginnfo();


                mreturnPdaPublishLoginnfo.setUserName(obj.getString("userName"));
                // status is read as text and parsed with Boolean.parseBoolean. A JSON true or
                // "TRUE" gives true, while "1", "yes" or any other text gives false.
                mreturnPdaPublishLoginnfo.setStatus(Boolean.parseBoolean(obj.getString("status")));
                mreturnPdaPublishLoginnfo.setResourceCn(obj.getString("resourceCn"));
                mreturnPdaPublishLoginnfo.setResourceEn(obj.getString("resourceEn"));

                mArrgmap.add(mreturnPdaPublishLoginnfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mArrgmap;
    }

    public static ArrayList<ReturnPdaLinScaninfo> parseReturnPdaLinScaninfofoToList(String returnMes) {
        ArrayList<ReturnPdaLinScaninfo> mArrgmap = new ArrayList<>();
        try {
            JSONArray js = new JSONArray(returnMes);
            for (int i = 0; i < js.length(); i++) {
                JSONObject obj = js.getJSONObject(i);
                ReturnPdaLinScaninfo mreturnPdaPublishLoginnfo = new ReturnPdaLinScaninfo();
                mreturnPdaPublishLoginnfo.setStatus(Boolean.parseBoolean(obj.getString("status")));

                // note must be present. A missing key throws and ends the loop, and this element
                // is left out.
                mreturnPdaPublishLoginnfo.setNote(obj.getString("note"));

                mArrgmap.add(mreturnPdaPublishLoginnfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mArrgmap;
    }
}
