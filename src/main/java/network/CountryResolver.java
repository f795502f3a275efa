/*
 * Keeps static, process-wide state for the country lookup, the return channel and the ad id, and
 * fetches one field from a JSON reply over HTTP. ConnectivityTask uses fetchJsonField to resolve
 * the country. setReturnChannel and setGoogleId each load their last value from storage on first
 * use, store any change and send resetSendDay to the C++ side through platform.SendMessage2Cpp.
 */
package network;

import utils.AppUtils;

import common.PlatformHelper;
import common.platform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;

public abstract class CountryResolver {
    public static final PlatformHelper helper = new PlatformHelper();

    public static String returnChannel = "";
    public static String googleId = "";
    public static boolean initialized = false;

    public static AppActivity activity = null;

    //服务器
    public static final String[][] countryLookupUrls = {
            {"http://ip-api.com/json", "countryCode"},
            {"http://ipinfo.io/json", "country"}
    };
    /**
     * Returned when a lookup fails, and callers compare against it to decide whether to retry.
     */
    public static final String unknownCountry = "unknown";

    /**
     * Opens a GET connection with 10-second connect and read timeouts, reads the body one byte at
     * a time, parses it as JSON and returns the value under key as a string. For example, the body
     * {"country":"DE"} with key country returns DE. As blocking network work it cannot run on the
     * Android main thread, and any failure ends in unknownCountry.
     */
    public static String fetchJsonField(String url, String key) {
        InputStream inputStream = null;
        String json = "";
        try{
            //转为URL类型
            URL requestURL = new URL(url);
            //使用URL获取连接并转为HTTP类型
            HttpURLConnection httpURLConnection = (HttpURLConnection) requestURL.openConnection();

            //设置URL开启方式
            httpURLConnection.setRequestMethod("GET");
            //设置允许读取
            httpURLConnection.setDoInput(true);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
            //连接网络
            httpURLConnection.connect();
            //返回通道
            inputStream = httpURLConnection.getInputStream();
        }catch (Exception e){
            // If the connection fails, inputStream stays null, the read below throws, and the
            // outer catch turns that into unknownCountry.
            e.printStackTrace();
        }
        try {
            //返回内容
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                while (true) {
                    int read = inputStream.read();
                    if (read == -1) {
                        break;
                    }
                    stream.write(read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Decodes the collected bytes with the platform default charset.
            json = stream.toString();

            inputStream.close();
            AppUtils.log("Ret:"+json);
            JSONObject jsonObject = new JSONObject(json);
            // A missing key makes get throw, which also yields unknownCountry, while a non-string
            // value such as a number is returned through toString.
            Object response = jsonObject.get(key);
            return response.toString();
        } catch ( Exception e) {
        }
        return unknownCountry;
    }

    public static String randomId = "";
    /**
     * Example: with stored channel A, calling with B logs A=>B, stores B and sends resetSendDay,
     * and a second call with B does nothing.
     */
    public static void setReturnChannel(String value){
        if (returnChannel.equals("")){
            returnChannel = AppUtils.getString("ReturnChannel");
        }
        if (!returnChannel.equals(value)){
           AppUtils.log("mChannelUpdate:"+returnChannel+"=>"+value);
            returnChannel = value;
            AppUtils.putString("ReturnChannel",value);
            platform.SendMessage2Cpp("resetSendDay", "");
        }
    }
    public static String pendingValue = "";
    /**
     * The stored id is loaded lazily on first use. Logs the previous value. Only a change is
     * persisted and triggers resetSendDay.
     */
    public static void setGoogleId(String value){
        if (googleId.equals("")){
            googleId = AppUtils.getString("return_googleId");
        }
        AppUtils.log("setGoogleId:"+googleId);
        if (!googleId.equals(value)){
            googleId = value;
            AppUtils.putString("return_googleId",value);
            platform.SendMessage2Cpp("resetSendDay", "");
        }
    }
}
