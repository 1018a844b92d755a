/*
 * Runs the Cocos2d-x game activity and exposes static methods that report device, network and
 * version details, open URLs, forward analytics events to the stats SDK, and pass login, payment
 * and lifecycle calls to one shared SDK object. Every static method reads sgObj, which onCreate
 * sets to the running activity, so none of them works before onCreate has run. sdkInstance lazily
 * builds that SDK object, and doJustic can swap in a justicModule instead. SDK results return to
 * native code through doCallback, and the crash reporter pulls Lua debug text through execLua.
 * Exiting goes from jexitGame through mHandler to the exit helper, and falls back to the shared
 * confirmation dialog.
 */
package com.priravik.and;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;
import com.snowfish.cn.ganga.base.IUtils;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class sg extends Cocos2dxActivity{
	public static final String SER_KEY = "com.priravik.sg.message";
	protected static final String TAG = "com.priravik.and";
	/**
	 * Built once in onCreate and reused by the exit flow. Its confirm button shuts the SDK down
	 * and kills the process.
	 */
	private static AlertDialog mDialog;
	/**
	 * Set at the start of onCreate and never cleared. All static helpers and the SDK objects reach
	 * the activity through it.
	 */
	public static sg sgObj = null;
	/**
	 * Created during static initialisation without an explicit Looper, so it binds to the looper
	 * of the thread that first loads this class. Messages from jexitGame run there.
	 */
	private static Handler mHandler = new Handler(new Handler.Callback() {
	    @Override
	    public boolean handleMessage(Message msg) {
			// Read now: the looper recycles msg, clearing obj, once this returns.
			final String[] obj = (String[]) msg.obj;
			// The listener takes one of two paths: the helper's own exit confirmation, or a report
			// that no exit UI is available.
			SFOnlineHelper.exit(sgObj,
					new SFOnlineExitListener() {

				@Override
				public void onSDKExit(boolean confirmed) {
					// When exit is declined, nothing happens and the game keeps running.
					if (confirmed) {
						sgObj.finish();
						// Finishes, runs the instance onDestroy directly, then kills the process
						// so no game thread outlives the activity.
						sgObj.onDestroy();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}

				@Override
				public void onNoExiterProvide() {
					// obj must hold at least two entries, a title then a message. A shorter array
					// throws ArrayIndexOutOfBoundsException here.
					String title = obj[0];
					String message = obj[1];
					mDialog.setTitle(title);
					mDialog.setMessage(message);
					mDialog.show();
				}
			});
			// Returning true marks the message as handled, so no further handling runs.
			return true;
	    }
	});

	/**
	 * App key passed with every stats SDK call in this class.
	 */
	public static final String baidutongjiAppKey="YOUR_BAIDU_STAT_APP_KEY";
	/**
	 * Same object as sgObj once onCreate runs, and null before that. jgetDeviceId's fallback reads
	 * it through getContext.
	 */
	private static Context sContext = null;

	static {
		// Loads libcocos2dcpp.so when the class initialises, before either native method
		// (doCallback, execLua) can be called. If loading fails, class initialisation throws
		// UnsatisfiedLinkError.
		System.loadLibrary("cocos2dcpp");
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		// The EGL config asks for 5-6-5 RGB, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// sg should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5,6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public static String jGetAppName()
	{
		String res = "";
		try
		{
			// If sgObj is still null, the NullPointerException is caught and "" is returned.
			res = sgObj.getPackageName();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return res;
	}
	
	public static String jgetOSInfo()
	{
		return android.os.Build.VERSION.RELEASE;
		
	}
	//获取IMEI
	public static String jgetDeviceId()
	{
		String res = "";
		try
		{
			TelephonyManager telManager = (TelephonyManager) sgObj.getSystemService( Context.TELEPHONY_SERVICE );
			// No IMEI (a device without telephony) falls back to ANDROID_ID as a refusal does.
			res = java.util.Objects.requireNonNull(telManager.getDeviceId());
		}
		catch (Exception e)
		{
			try
			{
				// Reaches the content resolver through sContext rather than sgObj. If both lookups
				// fail, the result is "".
				res = android.provider.Settings.Secure.getString(sg.getContext()
						.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			}
			catch (Exception e2)
			{
				res = "";
			}
		}
		return res;
	}
	
	public static int jgetNetWorkType()
	{
		// WIFI is only a starting value. Any exception below, including a null sgObj, skips every
		// assignment and returns 4.
		int netWorkState = NETWORK_TYPE_WIFI;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) sgObj
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			// With no active network, or one that is not connected, the result is
			// NETWORK_TYPE_INVALID (0). Connected types other than WIFI and MOBILE also give 0.
			if (info != null && info.isConnected()) {
				String typeName = info.getTypeName();
				if (typeName.equalsIgnoreCase("WIFI")) {
					netWorkState = NETWORK_TYPE_WIFI;
				} else if (typeName.equalsIgnoreCase("MOBILE")) {
					// On mobile, a non-empty default proxy host is reported as WAP (1), checked
					// before link speed. With no proxy, LTE gives 3G (3) and EDGE gives 2G (2).
					String netWorkName = android.net.Proxy.getDefaultHost();
					if (!TextUtils.isEmpty(netWorkName)) {
						netWorkState = NETWORK_TYPE_WAP;
					} else {
						netWorkState = isFastMobileNetwork() ? NETWORK_TYPE_3G
								: NETWORK_TYPE_2G;
					}

				} else
					netWorkState = NETWORK_TYPE_INVALID;
			} else
				netWorkState = NETWORK_TYPE_INVALID;
		} catch (Exception e) {}
		return netWorkState;
		
	}
	public static String jgetDeviceModel()
	{
		// Example: brand "samsung" with model "SM-G900F" returns "samsung_SM-G900F".
		return android.os.Build.BRAND+"_"+android.os.Build.MODEL;
		
	}
	public static String jGetVersion()
	{
		return getVersion();
	}
	
	/**
	 * Uri.parse does not validate url. If no app can handle the view intent, startActivity throws
	 * ActivityNotFoundException to the caller.
	 */
	public static void jopenUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		sgObj.startActivity(intent);

	}
	/**
	 * Exits straight away, with no confirmation dialog and no SDK exitSDK call, unlike the
	 * dialog's confirm button.
	 */
	public static void jdirectExit()
	{
		sgObj.finish();
		sgObj.onDestroy();
		System.exit(0);
	}
	/**
	 * Hands the array to mHandler, so the exit UI runs on the handler's thread whatever thread
	 * calls this. Expected contents are [title, message].
	 */
	public static void jexitGame(String[] obj) {
		Message msg = new Message();
		msg.obj = obj;
		mHandler.sendMessage(msg);
	}

	/**
	 * Packs the title, text, time and repeat flag into one NotificationMessage and adds it to
	 * CCNotifitionService's static store. The service itself is started separately by
	 * startService.
	 */
	public static void addMessage(boolean rep, int h, int m, int s, String tit, String content)
	{
		NotificationMessage msg = new NotificationMessage();
		msg.setMessage(tit, content);
		msg.setTime(h, m, s);
		msg.repeat = rep;
		CCNotifitionService.addMessage(msg);	
	}

	public static void startService()
	{
        Intent in = new Intent();
        in.setClass(sgObj, CCNotifitionService.class);
        sgObj.startService(in);
        Log.v("mylog", "start service");
	}
	public static void stopService()
	{
        Intent in = new Intent();
        in.setClass(sgObj, CCNotifitionService.class);
        sgObj.stopService(in);
        // Stopping also empties the stored messages, so a later startService begins with none.
        CCNotifitionService.clearMessage();
        Log.v("mylog", "stop service");
	}

	public static void jBaiduStat(String way, String info, String info2, String info3)
	{
		// Dispatches on the code in way, and a null way throws NullPointerException. "lv", "buy",
		// "use" and "evtime" parse numbers from their text fields, and a non-numeric value throws
		// NumberFormatException to the caller. An unknown code does nothing.
		if (way.equals("aci"))
			BDGameSDK.setAccount(sgObj.getApplicationContext(), info, baidutongjiAppKey);
		else if (way.equals("acn"))
			BDGameSDK.setAccountName(sgObj.getApplicationContext(), info, baidutongjiAppKey);
		else if (way.equals("svr"))
			BDGameSDK.setServer(sgObj.getApplicationContext(), info, baidutongjiAppKey);
		else if (way.equals("lv"))
			BDGameSDK.setLevel(sgObj.getApplicationContext(), Integer.parseInt(info), baidutongjiAppKey);
		else if (way.equals("tskw"))
		{
			// "tskw" reports a task start and its completion together. "tskf" reports the start
			// and then a failure with reason "f".
			BDGameSDK.onTaskStart(info, baidutongjiAppKey);
			BDGameSDK.onTaskFinished(info, baidutongjiAppKey);
		}
		else if (way.equals("tskf"))
		{
			BDGameSDK.onTaskStart(info, baidutongjiAppKey);
			BDGameSDK.onTaskFailed(info, "f", baidutongjiAppKey);
		}
		else if (way.equals("buy"))
			BDGameSDK.onPurchase(info, Integer.parseInt(info2), Integer.parseInt(info3), baidutongjiAppKey);
		else if (way.equals("use"))
			BDGameSDK.onUse(info, Integer.parseInt(info2), baidutongjiAppKey);
		else if (way.equals("event"))
			StatSDKService.onEvent(sgObj.getApplicationContext(), info, info2, baidutongjiAppKey);
		else if (way.equals("evtime"))
			StatSDKService.onEventDuration(sgObj.getApplicationContext(), info, info2, Integer.parseInt(info3), baidutongjiAppKey);
		else if (way.equals("evstart"))
			StatSDKService.onEventStart(sgObj.getApplicationContext(), info, info2, baidutongjiAppKey);
		else if (way.equals("evend"))
			StatSDKService.onEventEnd(sgObj.getApplicationContext(), info, info2, baidutongjiAppKey);
		else if (way.equals("charge"))
		{
			// "charge" expects exactly five comma-separated fields: two strings, a double and two
			// ints. For example, "o1,gem,6.0,1,2" is reported as a recharge request and then a
			// success keyed by "o1".
			String[] arr = info.split(",");
			// Any other field count is ignored without a report. A bad number in a five-field
			// value is caught below, so neither call is made when parsing fails.
			if (arr.length == 5)
			{
				try
				{
					BDGameSDK.onRechargeRequest(arr[0], arr[1], Double.parseDouble(arr[2]), Integer.parseInt(arr[3]), Integer.parseInt(arr[4]), baidutongjiAppKey);
					BDGameSDK.onRechargeSuccess(arr[0], baidutongjiAppKey);
				}
				catch (NumberFormatException e)
				{

				}
			}
		}
	}
	/**
	 * Sends an SDK result (source id, status code, payload) into the native layer. Both SDK
	 * callback lambdas end here.
	 */
	public native static void doCallback(int srcid, int code, String data);

	/**
	 * Asks the native layer to run a Lua query by id and returns its text. The crash callbacks use
	 * it with id 1.
	 */
	public native static String execLua(final int id, String param);

	@Override
	protected void onPause() {
		super.onPause();
		// Calls super first, then pauses the active SDK and the stats session.
		sgObj.sdkInstance().onPause();
		StatSDKService.onPause(this, baidutongjiAppKey);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sgObj.sdkInstance().onResume();
		StatSDKService.onResume(this, baidutongjiAppKey);
	
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getContext() {
		return sContext;
	}
	public static String getUserInfo(String param)
	{
	    // Unlike the wrappers below, this runs on the calling thread and returns the SDK's answer
	    // directly.
	    return sgObj.sdkInstance().getUserInfo(param);
	}
	public static void changeLogin(final String param)
	{
	    // runOnUiThread runs at once when called on the UI thread, and otherwise posts, so
	    // changeLogin returns before the SDK call has run.
	    sgObj.runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	sgObj.sdkInstance().changeLogin(param);
	        }
	    });
	}

	public static void logoutSDK(final String param)
	{
	    sgObj.runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	sgObj.sdkInstance().logoutSDK(param);
	        }
	    });
	}
	public static void setUserInfo(final String param)
	{
	    sgObj.runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	sgObj.sdkInstance().setUserInfo(param);
	        }
	    });
	}
	public static void showFloat(final String param)
	{
	    sgObj.runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	sgObj.sdkInstance().showFloat(param);
	        }
	    });
	}
	public static void loginSDK(final String param)
	{
	    sgObj.runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	sgObj.sdkInstance().loginSDK(param);
	        }
	    });
	}
	public static void paySDK(final String orderId, final String amount, final String pszTransactionNum, final String pszProductId,
	        final String pszProductName, final String pszRoleId, final String pszRoleName, final String pszNotifyUrl, final String pszCustomInfo)
	{
	    sgObj.runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	// All nine strings go to the active SDK unchanged and in the same order.
	        	sgObj.sdkInstance().paySDK(orderId,amount,pszTransactionNum,pszProductId,pszProductName,pszRoleId,pszRoleName,pszNotifyUrl,pszCustomInfo);
	        }
	    });
	}

	public static void initSDK(String param)
	{
	    sgObj.runOnUiThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	// param is captured by the Runnable, so it must stay effectively final.
	        	sgObj.sdkInstance().initSDK(param);
	        }
	    });
	}

	/**
	 * API level number checked in onCreate before asking for sensor landscape orientation.
	 */
	public static final int ANDROID_BUILD_GINGERBREAD = 9;

	/**
	 * Codes returned by jgetNetWorkType, from 0 (no usable connection) to 4 (WIFI).
	 */
	public static final int NETWORK_TYPE_INVALID = 0;
	public static final int NETWORK_TYPE_WAP = 1;
	public static final int NETWORK_TYPE_2G = 2;
	public static final int NETWORK_TYPE_3G = 3;
	public static final int NETWORK_TYPE_WIFI = 4;
	/**
	 * This returns true for the EVDO, HSPA and UMTS families, LTE and eHRPD. It returns false for
	 * GPRS, EDGE, CDMA, 1xRTT, iDEN and any unknown code. Any exception also gives false.
	 */
	private static boolean isFastMobileNetwork()
	{
		// This lookup sits outside the try, so a null sgObj throws here. In jgetNetWorkType that
		// exception is caught and the WIFI default is returned.
		TelephonyManager telephonyManager = (TelephonyManager) sgObj.getSystemService(Context.TELEPHONY_SERVICE);

		boolean ret = false;
		try {
			switch (telephonyManager.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				ret = false;
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				ret = false;
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				ret = false;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				ret = false;
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				ret = false;
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				ret = true;
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				ret = true;
				break;
			default:
				ret = false;
				break;
			}
		} catch (Exception ex) {
			ret = false;
		}
		return ret;
	}

	/**
	 * These static overloads take a String argument, so they do not replace the Activity lifecycle
	 * methods. They only notify the active SDK.
	 */
	public static void onNewIntent(String param, Intent intent) {
		sgObj.sdkInstance().onNewIntent(intent);
	}

	public static void OnRestart(String param) {
		sgObj.sdkInstance().onRestart();
	}

	public static void onStart(String param) {
		sgObj.sdkInstance().onStart();
	}

	public static void onDestroy(String param) {
		sgObj.sdkInstance().onDestroy();
	}

	/**
	 * super runs before the SDK is told, matching onPause and onResume.
	 */
	protected void onStop() {
		super.onStop();
		sgObj.sdkInstance().onStop();
	} 

	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	// Forwards the permission results to whichever SDK sdkInstance currently returns.
    	sgObj.sdkInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
	
	public static String getVersion() {
		try {
			PackageInfo packageInfo = sgObj
					.getPackageManager()
					.getPackageInfo(sgObj.getPackageName(), 0);
			// Returns versionName from the manifest, which is null when none is declared. Any
			// lookup failure returns "".
			return packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// Switches the active SDK to the justic module
	public static void doJustic(String which)
	{
		// Any other value of which leaves the current SDK in place.
		if ("justicAibei".equals(which))
		{
			// Created once and cached in _justicSdk, so repeated switches reuse the same module
			// and its callback into doCallback.
			if (sg._justicSdk == null)
				sg._justicSdk = new justicModule(new justicModule.lambda() {
		            @Override
		            public void onResult(final int srcid, final int code, final String data)
		            {
		            	doCallback(srcid, code, data);
		            }
		        }, sgObj);
			// Replaces any basic_sdk already built, and every later sdkInstance call returns this
			// module.
			sg._sdk = sg._justicSdk;
		}
	}
	public static void testluaprint()
	{
	    // Triggers the same test native crash as testNativeCrash.
	    CrashReport.testNativeCrash();
	}
	public static void startCrashReport()
	{
	    CrashReport.startCrashReport();
	}
	public static void testJavaCrash()
	{
	    CrashReport.testJavaCrash();
	}
	public static void testANRCrash()
	{
	    CrashReport.testANRCrash();
	}
	public static void testNativeCrash()
	{
	    CrashReport.testNativeCrash();
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	    super.onActivityResult(requestCode, resultCode, data);
	    // super runs first, then the active SDK gets the request code, result code and data.
	    sdkInstance().processResult(requestCode, resultCode, data);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
	    // Must be set before sdkInstance below, because the first sdkInstance call hands sgObj to
	    // the basic_sdk constructor.
	    sgObj = this;
    	super.onCreate(savedInstanceState);
    	// rawInit runs after super.onCreate, so the Cocos2dx base setup is done before the SDK
    	// initialises.
    	sgObj.sdkInstance().rawInit();

        // Gingerbread is the first version that has SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD)
            sgObj.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        sContext = this;
        // Only one dialog exists, and onNoExiterProvide updates its title and message before each
        // show.
        mDialog = new AlertDialog.Builder(sgObj).create();
        mDialog.setButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
				sgObj.sdkInstance().exitSDK();
				sgObj.finish();
				sgObj.onDestroy();
				android.os.Process.killProcess(android.os.Process.myPid());		
            }
        });
        // The cancel handler is empty, so pressing it only closes the dialog.
        mDialog.setButton2("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
 
            }
        });

        // The channel id is mapped to a name through yijiechannel's table, and initmap must run
        // before get_channel.
        String channelId = IUtils.getChannelId(getApplicationContext());
 		yijiechannel.initmap();
        String channelName = yijiechannel.get_channel(channelId);
        Log.v("channel id", channelId);
        Log.v("channel name", channelName);

        //百度统计初始化
        BDGameSDK.initGame( sgObj, baidutongjiAppKey);
        // The same channel name tags both stats and crash reports.
        StatSDKService.setAppChannel(sgObj, channelName, true, baidutongjiAppKey);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppChannel(channelName);  //设置渠道

        //可以自定义的错误处理
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                          String errorMessage, String errorStack) {
                // Asks Lua for a traceback and a variable listing and keeps only the non-empty
                // ones. If both are empty, an empty map is returned.
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                //调用cc的方法拿到一些debug用的数据
                String stackTrace = sg.execLua(1, "traceback");
                String listVars = sg.execLua(1, "getlistvars");

                if (stackTrace.length()>0) {
                    map.put("traceback", stackTrace);
                }
                if (listVars.length()>0) {
                    map.put("listvars", listVars);
                }

                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                           String errorMessage, String errorStack)
            {
                try {
                    // Returns the Lua traceback as UTF-8 bytes, or a fixed fallback message when
                    // it is empty. Any exception gives null, so no extra data is attached.
                    String stackTrace = sg.execLua(1, "traceback");
                    if (stackTrace.length()>0)
                    {
                        return stackTrace.getBytes("UTF-8");
                    }
                    else
                    {
                        return "没有获取到堆栈数据".getBytes("UTF-8");
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // Runs last, after the channel and crash callbacks are set on strategy, so they apply from
        // the first report.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy); //第三个参数为SDK调试模式开关
    }



    @Override
    protected void onDestroy()
    {
    	// Only the superclass runs here. The SDK's onDestroy is reached through the static
    	// onDestroy(String).
    	super.onDestroy();    	
    }

    /**
     * Cached by doJustic so the module survives switching.
     */
    static justicModule _justicSdk = null;
    /**
     * Active SDK used by every forwarding method. It is null until sdkInstance or doJustic first
     * assigns it.
     */
    static basic_sdk_father _sdk = null;
    public static basic_sdk_father sdkInstance()
    {
        // The first call builds a basic_sdk bound to sgObj. Its lambda routes execLua requests and
        // onResult results into the native methods.
        if (sg._sdk == null)
            sg._sdk = new basic_sdk(new basic_sdk.lambda()
            {
                public String execLua(int id, String param)
                {
                    return sg.execLua(id, param);
                }

                @Override
                public void onResult(final int srcid, final int code, final String data)
                {
                    doCallback(srcid, code, data);
                }
            }, sgObj);
        // Later calls return the same object unless doJustic has replaced it.
        return sg._sdk;
    }
}
