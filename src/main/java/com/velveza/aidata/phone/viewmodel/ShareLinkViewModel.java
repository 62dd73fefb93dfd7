/*
 * Creates share links for a server path and lets the user switch them between access routes. The
 * setters fill a ShareLinkSetting. createShareLink sends it, builds a ShareLinkResult from the
 * returned file-to-URL pairs and derives LAN, WAN, DDNS and cloud hosts from the last URL.
 * loadInternalOption then asks which routes are enabled and publishes the result.
 * getShareLinkResultData must be called before any request or changedResultLink, because the
 * LiveData is created there and the callbacks write to it directly.
 */
package com.velveza.aidata.phone.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.share.beans.ShareLinkResult;
import com.velveza.aidata.phone.share.beans.ShareLinkSetting;
import com.velveza.aidata.phone.utility.VelvezaTool;
import com.velveza.aidata.utilities.connection.cgi.ShareLinkService;
import com.velveza.connection.VelvezaCallback;
import com.velveza.connection.strategy.JsonObjectParserStrategy;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.velveza.viewmodel.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ShareLinkViewModel extends AndroidViewModel {
    /**
     * Created lazily in getShareLinkResultData and null until then.
     */
    private MutableLiveData<Resource<ShareLinkResult>> mShareLinkResultData;

    private final ShareLinkSetting mShareLinkSetting;
    /**
     * Null until a create request succeeds. Its link type codes are 0 for the cloud id host, 1 for
     * DDNS, 2 for LAN and 3 for WAN, as read by getTargetTypeHost.
     */
    private ShareLinkResult mShareLinkResult;

    public ShareLinkViewModel(@NonNull Application application) {
        super(application);

        mShareLinkSetting = new ShareLinkSetting();
    }

    public LiveData<Resource<ShareLinkResult>> getShareLinkResultData() {
        if (mShareLinkResultData == null) mShareLinkResultData = new MutableLiveData<>();

        return mShareLinkResultData;
    }

    /**
     * Builds route names in the order cloud, DDNS, local, WAN. The local network entry is always
     * present; the others appear only when the result marks them as passing, so with no result the
     * list has one entry.
     */
    public ArrayList<String> getResultTypeList() {
        ArrayList<String> linkTypeList = new ArrayList<>();
        if (mShareLinkResult != null && mShareLinkResult.isEzConnectPass())
            linkTypeList.add(getApplication().getString(R.string.ezconnect));

        if (mShareLinkResult != null && mShareLinkResult.isDDNSPass())
            linkTypeList.add(getApplication().getString(R.string.ddns));

        linkTypeList.add(getApplication().getString(R.string.LOCAL_NETWORK));

        if (mShareLinkResult != null && mShareLinkResult.isWanPass())
            linkTypeList.add(getApplication().getString(R.string.wan));

        return linkTypeList;
    }

    /**
     * Takes a type code and rewrites every URL by replacing the current route's host text with the
     * target route's, then records the new type and republishes. Going from 2 to 3, a URL holding
     * the LAN host nas:8001 gets the WAN IP with the same port. Nothing happens without a result
     * or when either host is null.
     */
    public void changedResultLink(int resultTypePosition) {
        if (mShareLinkResult == null) return;

        String currentType = getTargetTypeHost(mShareLinkResult.getCurrentLinkType());
        String targetType = getTargetTypeHost(resultTypePosition);
        if (currentType == null || targetType == null) return;

        mShareLinkResult.setCurrentLinkType(resultTypePosition);
        Map<String, String> urls = mShareLinkResult.getLinkMap();

        for (Map.Entry<String, String> urlEntry : urls.entrySet()) {
            String urlFilePath = urlEntry.getKey();
            String urlStr = urlEntry.getValue();
            if (urlFilePath == null || urlStr == null) continue;

            urlStr = urlStr.replace(currentType, targetType);
            // Putting an existing key only replaces its value, so changing the map while iterating
            // its entries is allowed.
            urls.put(urlFilePath, urlStr);
        }

        mShareLinkResultData.setValue(Resource.success(mShareLinkResult));
    }

    /**
     * Joins all URLs with newlines. With isManyShare, each URL is preceded by its file path on its
     * own line, so two entries give path, url, path, url. Returns null when there is no result or
     * no links.
     */
    public String getShareLinkMessage(boolean isManyShare) {
        if (mShareLinkResult == null) return null;
        Map<String, String> linkMap = mShareLinkResult.getLinkMap();
        if (linkMap == null || linkMap.size() == 0) return null;

        StringBuilder url = new StringBuilder();
        for (Map.Entry<String, String> mapEntry : linkMap.entrySet()) {
            if (mapEntry == null) continue;
            if (url.length() != 0)
                url.append("\n");

            if (isManyShare) {
                url.append(mapEntry.getKey());
                url.append("\n");
            }
            url.append(mapEntry.getValue());
        }

        return url.toString();
    }

    public void setPath(String path) {
        mShareLinkSetting.setPath(path);
    }

    public void setPassword(String password) {
        mShareLinkSetting.setPassword(password);
    }

    public void setEndDate(String endDate) {
        mShareLinkSetting.setEndDate(endDate);
    }

    public void setDateType(int dateType) {
        mShareLinkSetting.setDateType(dateType);
    }

    /**
     * One link for everything is sent as zip flag 1; separate links are sent as 0.
     */
    public void setOnlyOneLink(boolean onlyOneLink) {
        mShareLinkSetting.setSaveToZIP(onlyOneLink ? 1 : 0);
    }

    /**
     * Shared failure handler for both requests and for parsing their responses. It posts an error
     * Resource with the given code and message.
     */
    private final VelvezaCallback.BaseFeedback mFeedback = new VelvezaCallback.BaseFeedback() {
        @Override
        public void onFailed(int errorCode, String message) {
            mShareLinkResultData.setValue(Resource.error(errorCode, message));
        }
    };

    public void createShareLink() {
        String path = mShareLinkSetting.getPath();
        String endDate = mShareLinkSetting.getEndDate();
        String password = mShareLinkSetting.getPassword();
        int dateType = mShareLinkSetting.getDateType();
        int zip = mShareLinkSetting.getSaveToZIP();


        // The service is built on each call from the current login's address, and the request
        // carries the login's session id.
        ShareLinkService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), ShareLinkService.class);

        Call<ResponseBody> call = service
                .createShareLink("add_links",
                        LoginInfoProvider.getInstance().getSid(),
                        path,
                        endDate,
                        password,
                        dateType,
                        0,
                        zip);

        call.enqueue(new VelvezaCallback<ResponseBody>(mFeedback) {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
                parser(response, new JsonObjectParserStrategy(mFeedback, jsonObject -> {
                    String expirationDate = jsonObject.optString("expiration_date");
                    Map<String, String> urls = new HashMap<>();

                    String resultUrlByLast = null;
                    JSONArray dataArray = jsonObject.optJSONArray("data");
                    if (dataArray != null && dataArray.length() > 0) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.optJSONObject(i);
                            if (dataObject == null) continue;

                            String filePath = dataObject.optString("file_path");
                            String urlLink = dataObject.optString("url_link");

                            // Entries missing a file path or a URL are skipped.
                            if (filePath.length() == 0 || urlLink.length() == 0) continue;

                            // Each triple slash in a path becomes a line break before the path is
                            // used as the map key.
                            if (filePath.contains("///"))
                                filePath = filePath.replaceAll("///", "\n");
                            urls.put(filePath, urlLink);
                            // Only the last valid URL is kept, and the hosts for every route are
                            // derived from it alone.
                            resultUrlByLast = urlLink;
                        }
                    }

                    // Code 5008 is reported when no valid link came back or when its host cannot
                    // be split into address and port.
                    if (resultUrlByLast == null) mFeedback.onFailed(5008, "");
                    else {
                        mShareLinkResult = new ShareLinkResult();
                        mShareLinkResult.setExpirationDate(expirationDate);
                        mShareLinkResult.setLinkMap(urls);
                        // Links start on the LAN route, type 2, whose host is the one the server
                        // returned.
                        mShareLinkResult.setCurrentLinkType(2);

                        if (!initialNetworkInfo(resultUrlByLast)) {
                            mFeedback.onFailed(5008, "");
                            return;
                        }

                        // The result is published only after the route check, so observers first
                        // see it with its pass flags set.
                        loadInternalOption();
                    }
                }));
            }
        });
    }

    private void loadInternalOption() {
        ShareLinkService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), ShareLinkService.class);

        Call<ResponseBody> call = service
                .checkShareLinkInternetOption("ck_sharelink_internet_option",
                        LoginInfoProvider.getInstance().getSid());

        call.enqueue(new VelvezaCallback<ResponseBody>(mFeedback) {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
                parser(response, new JsonObjectParserStrategy(mFeedback, jsonObject -> {
                    // Missing keys read as false.
                    boolean wan = jsonObject.optBoolean("WAN");
                    boolean ddns = jsonObject.optBoolean("ddns");
                    boolean ezconnect = jsonObject.optBoolean("ezconnect");

                    mShareLinkResult.setWanPass(wan);
                    mShareLinkResult.setDDNSPass(ddns);
                    mShareLinkResult.setEzConnectPass(ezconnect);

                    // The WAN flag from the response is overwritten here: WAN is offered only when
                    // the login holds a non-empty WAN IP.
                    String wanIp = LoginInfoProvider.getInstance().getWanIp();
                    boolean isHas = (wanIp != null && wanIp.length() != 0);
                    mShareLinkResult.setWanPass(isHas);

                    mShareLinkResultData.setValue(Resource.success(mShareLinkResult));
                }));
            }
        });
    }

    /**
     * Splits the host of the given URL into address and port and builds the host string for each
     * route. A host of nas:8001 gives port 8001, so WAN becomes the WAN IP plus :8001 and DDNS
     * becomes the DDNS name plus :8001. The cloud host is the cloud id plus a fixed domain, with
     * no port. Returns false, leaving the hosts unset, when the host lacks a colon or either part
     * is empty.
     */
    private boolean initialNetworkInfo(String urlByLast) {
        if (urlByLast == null || urlByLast.length() <= 0) return false;

        String resultHost = VelvezaTool.getHostByLink(urlByLast);
        if (resultHost == null || resultHost.length() == 0) return false;

        String hostAddress = null;
        String port = null;

        if (resultHost.contains(":")) {
            String[] urlSplit = resultHost.split(":");
            hostAddress = urlSplit[0];
            port = urlSplit[1];
        }

        if (hostAddress == null || hostAddress.length() == 0 || port == null || port.length() == 0)
            return false;

        String wanHost = LoginInfoProvider.getInstance().getWanIp() + ":" + port;
        String ddnsHost = LoginInfoProvider.getInstance().getDDNS() + ":" + port;
        String ezconnect = LoginInfoProvider.getInstance().getCloudId() + ".ezconnect.to";
        mShareLinkResult.setLanHost(resultHost);
        mShareLinkResult.setWanHost(wanHost);
        mShareLinkResult.setDDNSHost(ddnsHost);
        mShareLinkResult.setEzConnectHost(ezconnect);
        return true;
    }

    /**
     * Codes other than 0, 1 and 3 give the LAN host.
     */
    private String getTargetTypeHost(int type) {
        if (mShareLinkResult == null) return null;

        if (type == 0) return mShareLinkResult.getEzConnectHost();
        else if (type == 1) return mShareLinkResult.getDDNSHost();
        else if (type == 3) return mShareLinkResult.getWanHost();
        return mShareLinkResult.getLanHost();
    }
}
