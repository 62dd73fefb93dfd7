package unnamed;

import kotlin.coroutines.Continuation;

public interface SettingsApi {
    @HttpGet("portal/apis/settings/general.cgi")
    Object updateGeneral(@QueryParam("act") String act, @QueryParam("sid") String sid, Continuation<? super ApiResponse2<ResponseBody>> continuation);

    @HttpPost("portal/apis/settings/network.cgi")
    Object updateNetwork(@RequestPayload RequestBody body, Continuation<? super ApiResponse2<ResponseBody>> continuation);

    @HttpGet("portal/apis/settings/wow.cgi")
    Object updateWow(@QueryParam("act") String act, @QueryParam("sid") String sid, @QueryParam("tab") String tab, Continuation<? super ApiResponse2<ResponseBody>> continuation);

    @HttpGet("portal/apis/settings/ddns.cgi")
    Object getDdns(@QueryParam("act") String act, @QueryParam("sid") String sid, Continuation<? super ApiResponse2<ResponseBody>> continuation);

    @HttpGet("portal/apis/settings/cloudid.cgi")
    Object updateCloudId(@QueryParam("act") String act, @QueryParam("sid") String sid, Continuation<? super ApiResponse2<ResponseBody>> continuation);

    @HttpGet("portal/apis/settings/ddns.cgi")
    Object setDdns(@QueryParam("act") String act, @QueryParam("sid") String sid, Continuation<? super ApiResponse2<ResponseBody>> continuation);
}
