/*
 * Connects the native game engine to the Android activity and to the Ares platform and ad SDKs.
 * The engine sends integer request codes to onGameRequest. Some codes act right away, such as
 * showing or hiding ads, opening input dialogs or starting an exit. Others only record a placement
 * name in m_AdType, m_InterType or m_BannerType, which a later show request reads, so a type code
 * must come before its show code. The activity forwards its lifecycle callbacks to the matching
 * public methods, and onCreate must run first because it sets up both SDKs and checks pending
 * orders. Pay results, reward callbacks, dialog input and switch values return to the game through
 * calls on g.
 */
package com.welsatec.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welsatec.util.JniProxy;
import com.welsatec.util.OnJniListener;
import com.welsatec.util.g;
import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.plugin.ifc.IApplicationListener;
import com.zeus.sdk.tools.SdkTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Three interfaces meet here: OnJniListener supplies onGameRequest and onStartIap,
 * DialogInterface.OnClickListener receives the input dialog's buttons, and IApplicationListener
 * supplies the onProxy hooks. Each SE_ constant is a request code that onGameRequest matches in
 * its switch.
 */
public class Racer implements OnJniListener, DialogInterface.OnClickListener, IApplicationListener {
    // sdk交互类型
    private final static int SE_INIT = -1;
    private final static int SE_EXIT = 0;
    private final static int SE_RATE = 1;
    private final static int SE_MOREGAME = 2;
    private final static int SE_EXCHANGE = 3;
    private final static int SE_UPDATE_USERNAME = 4;
    private final static int SE_VIBRATOR = 5;
    private final static int SE_FEEDBACK = 6;

    // 检查网络类型
    private final static int SE_NET_AVAILABLE = 7;
    private final static int SE_UPDATE_GAME = 8;
    private final static int SE_MARKET = 9;

    // 游戏交互类型
    private final static int SE_GAME_START = 10;
    private final static int SE_GAME_PAUSE = 11;
    private final static int SE_GAME_RESUME = 12;
    private final static int SE_GAME_WIN = 13;
    private final static int SE_GAME_LOSE = 14;
    private final static int SE_GAME_LOADOVER = 15;
    private final static int SE_GAME_OVER = 16;

    // 广告服务类型
    private final static int SE_SHOW_INTER = 20;
    private final static int SE_SHOW_BANNER = 21;
    private final static int SE_HIDE_BANNER = 22;
    private static final int SE_VIDEO_AVAILABLE = 23;
    private static final int SE_VIDEO = 24;
    private static final int SE_SHOW_NATIVE = 25;
    private static final int SE_HIDE_NATIVE = 26;
    private static final int SE_DISABLE_AD = 27;
    private static final int SE_DISABLE_AD_COST=28;
    private static final int SE_COST_TOTAL = 29;
    
    //facebook
    private final static int SE_GOOGLEPLUS = 30;
    private final static int SE_GOOGLEPLUS_AVAILABLE = 31;
    private final static int SE_FACEBOOK = 32;
    private final static int SE_FACEBOOK_LOGIN = 33;
    
    private final static int SE_FACEBOOK_LOGOUT = 34;
    private final static int SE_FACEBOOK_INVITE = 35;
    private final static int SE_FACEBOOK_AVAILABLE = 36;

    //三方登陆
    private final static int SE_TWITTER = 45;

    private static final int SE_INPUT_PHONE = 60;
    private static final int SE_INPUT_QQ = 61;
    private static final int SE_INPUT_ADDRESS = 62;

    /**
     * These two codes do not show anything themselves; they only pick the placement name that the
     * next SE_SHOW_BANNER or SE_SHOW_INTER passes to the ad SDK.
     */
    private final static int SE_BANNER_SETTLEMENT = 1021;
    private final static int SE_INTER_PAUSE = 1022;
    //video广告类型
    private final static int SE_VIDEO_TYPE_COIN_DOUBLE = 1002;

    /**
     * The SE_VIDEO_TYPE codes from 1001 to 1010 only choose the reward placement stored in
     * m_AdType. SE_VIDEO_AVAILABLE and SE_VIDEO then use that placement, so the type code has to
     * arrive before either of them.
     */
    private final static int SE_VIDEO_TYPE_FREE = 1003;
    private static final int SE_VIDEO_TYPE_REVIVE = 1004;
    private static final int SE_VIDEO_TYPE_SKIP_LEVEL = 1005;
    private static final int SE_VIDEO_TYPE_LUCKY_GIFT = 1006;

    private static final int SE_VIDEO_TYPE_TURNTABLE = 1007;

    private final static int SE_VIDEO_TYPE_CHALLENGE = 1008;

    private final static int SE_VIDEO_TYPE_FREETICKET = 1009;

    private final static int SE_VIDEO_TYPE_FREECOIN = 1010;

    private static final int SE_VIDEO_TYPE_SIGNIN_DOUBLE = 1001;

    private static String TAG = "Racer";
    /**
     * Set by onStartIap and passed back to g.f with each pay result. Only the most recent request
     * is remembered, so a second purchase before the first result overwrites it.
     */
    private int mIapName;
    private Activity mActivity;
    /**
     * Guard for SE_EXIT. It is 1 while an exit is starting and for about one second after, then a
     * background thread resets it to 0; it is volatile so the request thread sees that reset.
     */
    private volatile int mExit = 0;
    private  int mRequest = 0;
    private  int  mGraphic = 0;
    /**
     * Reward placement name. It stays empty until an SE_VIDEO_TYPE code arrives and is passed
     * unchanged to hasRewardAd and showRewardAd.
     */
    private String m_AdType = "";
    /**
     * Interstitial placement: "end" after SE_GAME_OVER, "pause_inter" after SE_INTER_PAUSE, and
     * empty before either; SE_SHOW_INTER reads it.
     */
    private String m_InterType = "";
    /**
     * Banner placement: "pause" after SE_GAME_PAUSE, "settlement" after SE_BANNER_SETTLEMENT, and
     * empty before either; SE_SHOW_BANNER reads it.
     */
    private String m_BannerType = "";

    // 构造函数需要传递Activity对象给sdk的接口
    public Racer(Activity activity) {
        // Only keeps the activity; SDK setup waits until onCreate calls initSDK.
        this.mActivity = activity;
        ArrayList<String> gridAdConfig = new ArrayList<>();
        gridAdConfig.add("REWARD-9201151");
        gridAdConfig.add("DEFAULT-4063258");

    }

    /* 游戏初始化 */
    private void GameStart() {
        // 调试标识
        g.OnConsole("GameTest", "off");
        g.OnConsole("Frame", "off");
        // Each switch-backed key is sent as "on" or "off" from SdkTools.swichState. The values are
        // read once, when SE_GAME_START runs GameStart, so later switch changes are not resent.
        g.OnConsole("GameIAP",
                SdkTools.swichState("pay_estimate") ? "on" : "off");
        g.OnConsole("LittleGame",
                SdkTools.swichState("littlegame") ? "on" : "off");
        g.OnConsole("IfShowMarket",
                SdkTools.swichState("showMarket") ? "on" : "off");
        g.OnConsole("IfAboutUs", SdkTools.swichState("kefu") ? "on" : "off");
        // Channel and version are sent as plain text. The version comes from getAppVersionName,
        // which gives "Unknown" when the lookup fails.
        g.OnConsole("Publish_channel", SdkTools.getChannelName());
        g.OnConsole("VersionCode", getAppVersionName(mActivity));

        g.OnConsole("IfShare",
                SdkTools.swichState("share") ? "on" : "off");
        g.OnConsole("IfRemovead",
                SdkTools.swichState("removead") ? "on" : "off");
        // The same "incentive_ad_2" switch also gates SE_VIDEO_AVAILABLE, so "off" here goes with
        // reward ads reporting unavailable.
        g.OnConsole("IfIncentive_ad",
                SdkTools.swichState("incentive_ad_2") ? "on" : "off");
    }
     /**
      * Runs on the UI thread, posted by SE_EXIT. When the ad SDK's onBackPressed returns true,
      * exitSDK is skipped for this press; otherwise the platform exit is called.
      */
     private void ExitGame() {  
    	 if (AresAdSdk.getInstance().onBackPressed()) {
			return;
		}
         AresPlatform.getInstance().exitSDK();
     }  
    /* 渲染状态变化 */
    private void SetGraphic(int graphic) {
        if (mGraphic != graphic) {
            mGraphic = graphic;
        }
    }
    
    /**
     * Reads versionName through the package manager. It returns "Unknown" when the context,
     * manager or package info is null or the package is not found. If the package's versionName
     * field is itself null, that null is returned.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "Unknown";
        try {
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    if (packageInfo != null) {
                        versionName = packageInfo.versionName;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        	LogUtils.e(TAG, "[NameNotFoundException] ", e);
        }
        return versionName;
    }

    //以下方法获取assets 文件夹下的资源文件时需要使用到
    private Bitmap getImageFromAssetsFile(String fileName)
    {
        // Returns null when the asset cannot be opened, because the IOException is only printed,
        // or when BitmapFactory cannot decode the stream.
        Bitmap image = null;
        AssetManager am = mActivity.getResources().getAssets();
        try
            {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
            }
        catch (IOException e)
            {
            e.printStackTrace();
            }

        return image; 
    }
    
    /**
     * Registers the platform callbacks, initialises the ad SDK and then sets the ad callback
     * listener. onCreate calls it before AresSDK.onCreate and checkPay.
     */
    private void initSDK()
    {
    	AresPlatform.getInstance().init(mActivity, new AresInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
               Log.d(TAG, "init result.code:" + code + ";msg:" + msg);
            }

            @Override
            public void onLoginResult(int code, AresToken data) {
               // Only login code 4 logs the token as JSON; other login results are ignored.
               if (code == 4) {
                   Log.d(TAG, "data:" + JSON.toJSONString(data));
                }
               
            }

            @Override
            public void onLogout() {

            }


            @Override
            public void onPayResult(int code, String msg) {
                Log.d(TAG, "pay result. code:" + code + ";msg:" + msg);  
                // Each result is reported against mIapName, the id from the last onStartIap call.
                // Codes 11, 33 and 34 all call g.f with g.i(8). Any other code sends nothing to
                // the game.
                switch (code) {
	            
                case 10:
                	// msg is parsed as a JSON object, and its orderID and productId are passed to
                	// SdkTools before g.f gets g.i(7). For example,
                	// {"orderID":"a1","productId":"p2"} reports a1 and p2. A missing field is read
                	// as null by getString.
                	JSONObject res = JSON.parseObject(msg);
                	SdkTools.gameReceivePayResultEvent(res.getString("orderID"), res.getString("productId"));
                	g.f(mIapName, g.i(7));
                    break;
                case 11:
                    g.f(mIapName, g.i(8));
                    break;
                case 33:
	                g.f(mIapName, g.i(8));
	                break;
                case 34:
	                g.f(mIapName, g.i(8));
	                break;
    			default:
    				break;
    			}
                
                }

            @Override
            public void onSwitchAccount(AresToken data) {
                Log.d(TAG, "data:" + JSON.toJSONString(data));
           }

        });
    	
        // The init and award callbacks here are empty, so rewards reach the game only through the
        // callback listener set next.
        AresAdSdk.getInstance().init(mActivity, new IAdListener() {
            
            @Override
            public void onInitResult(int code, String msg) {
            	
            }
            
            @Override
            public void onAward(String id) {
            	
            }
        });
        
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            
            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType,
                    String message) {
                Log.d(TAG, "onAdCallback: adType=" + adType + ",adCallbackType=" + adCallbackType
                        + ",eventType="  + message);
                
                // Only ON_REWARD events are forwarded. Video and interstitial rewards both send
                // the message under the same "Video" key, so that key alone does not tell them
                // apart.
                if (adCallbackType == AdCallbackType.ON_REWARD) {
                	if (adType == AdType.VIDEO) {
                        g.OnConsole("Video",message);
                    }else if (adType == AdType.INTERSTITIAL) {
                        g.OnConsole("Video", message);
                    }
                }
            }
        });
    }
    
    /* 社交分享 */
    private void share(String text)
    {
        // The image path is JniProxy.GetStoragePath() with "share.jpg" appended directly, so the
        // storage path has to end with a separator. For example, "/data/x/" gives
        // "/data/x/share.jpg".
        Uri imageUri = Uri.fromFile(new File(JniProxy.GetStoragePath() + "share.jpg"));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Wraps the send intent in a system chooser so the user picks the target app.
        Intent intent = Intent.createChooser(shareIntent, "分享到：");
        mActivity.startActivity(intent);
    }

    /*
     * 显示输入对话框参数为对话框标题，对话框底部有两个按钮：确定和取消 点击确定按钮，把输入框的内容传递给js 点击取消按钮则不传递
     */
    public void ShowInputDialog(final int inputStringID)
    {
        // 该函数需要在UI线程执行，故使用Runnable
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LayoutInflater inputLayout = LayoutInflater.from(mActivity);
                View inputView = inputLayout.inflate(R.layout.input_view, null);
                AlertDialog.Builder alertDlg = new AlertDialog.Builder(
                        mActivity);
                // inputStringID is a string resource id used as the title. Both buttons use this
                // Racer as their listener, so onClick reads the typed text back from
                // R.id.editText_prompt in the inflated input_view layout.
                alertDlg.setTitle(inputStringID);
                alertDlg.setIcon(R.drawable.ic_launcher);
                alertDlg.setView(inputView);
                alertDlg.setPositiveButton(R.string.confirm, Racer.this);
                alertDlg.setNegativeButton(R.string.cancel, Racer.this);
                AlertDialog ad = alertDlg.create();
                ad.show();
            }
        });

    }

    void ShowToastText(final String text)
    {
        // Posted to the UI thread, so callers on any thread can use it; the toast uses the short
        // duration.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 补单
     */
    public void checkPay() {
    	// Asks the platform for pending orders. Only a result with code 10 sends its msg to
    	// g.OnConsole under "CheckPayOK"; every other code is just logged. onCreate runs this once
    	// at startup.
    	AresPlatform.getInstance().checkPay(new AresPayListener() {
            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "code=" + code + ", msg=" + msg);
                if (code == 10) {
                	g.OnConsole("CheckPayOK", msg);
                }
            }
        });
    }

    /**
     * 调用官方联畅榜接口
     */
    public void gotoMarket() {
    	// SE_MARKET reaches here. When the platform calls the award callback, the game gets
    	// "OnMarket" with empty text.
    	SdkTools.gotoMarket(new AresAwardCallback() {
            @Override
            public void onAward(final String msg) {
                Log.d(TAG, "goto market award.");
                g.OnConsole("OnMarket", "");
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AresSDK.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts. The text is trimmed and sent with its length only when it
        // is not empty, so cancelling or entering only spaces sends nothing. For example, " ab "
        // is sent as "ab" with length 2.
        if (which == AlertDialog.BUTTON_POSITIVE) {
            EditText inputEdit = ((AlertDialog)dialog).findViewById(R.id.editText_prompt);
            String inputString = inputEdit.getText().toString().trim();
            if ( inputString.length() > 0 ) {
                g.OnInputText(inputString,inputString.length());
            }
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        AresSDK.getInstance().onConfigurationChanged(configuration);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Listeners are set up in initSDK before AresSDK.onCreate, and pending orders are checked
        // only after both.
        initSDK();
        AresSDK.getInstance().onCreate();
        checkPay();
    }

    public void onDestroy() {
        // Forwards destroy to the platform first, then closes ads with AdType.NONE and shuts down
        // the ad SDK.
        AresSDK.getInstance().onDestroy();
        AresAdSdk.getInstance().closeAd(AdType.NONE);
        AresAdSdk.getInstance().exit();
    }

    /**
     * Every branch returns true, including those whose try throws, because the return in each
     * finally replaces any exception, except two answers: SE_VIDEO_AVAILABLE tells whether a reward
     * ad can be shown and SE_DISABLE_AD whether ads are removed, each false when its query throws.
     * The native side cannot tell a handled request from an unknown one. mRequest keeps the last
     * code received.
     */
    @Override
    public boolean onGameRequest(int request) {
        mRequest = request;
        // Holds what hasRewardAd reports for SE_VIDEO_AVAILABLE; AdType.NONE means no reward ad is
        // ready.
        AdType  rewardAd;
        switch (request)
        {
        // 初始化
        case SE_INIT:
            return true;

        // 游戏开始
        case SE_GAME_START: {
            try {
                GameStart();
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        }
        // 打开联盟列表
        case SE_MOREGAME:
        	try {
                AresPlatform.getInstance().leisureGameSubject();
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        	
        //关闭游戏
        case SE_EXIT:
        	try {
        		// A second exit request while mExit is 1 returns at once, so repeated back presses
        		// within about a second start only one ExitGame. mExit is set before the post, so
        		// the next request already sees it.
        		if (mExit != 0) {
                    return true;
				}
        		mExit = 1; 
        		// ExitGame is posted to the UI thread, so this request returns before ExitGame has
        		// run.
        		mActivity.runOnUiThread(new Runnable() {    
                    public void run() {    
                    	ExitGame();  
                    }  
                 });  	
        		// 1秒后允许再次退出
        		Thread thread = new Thread(new Runnable() {
				
					public void run() {
					try {
						
						// The sleep runs on its own thread so the request call is not blocked.
						// mExit goes back to 0 after 1000 ms whether or not the exit went ahead,
						// for example when onBackPressed stopped it.
						Thread.sleep(1000);
					    mExit = 0;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
        		thread.start();
    				} catch (Exception e) {
    					e.printStackTrace();
    				}  finally {
    					return true;
				}
        	
        // These social codes are accepted without any action.
        case SE_GOOGLEPLUS:
        case SE_FACEBOOK:
        case SE_TWITTER:
            return true;
            
        case SE_FACEBOOK_LOGIN:
            return true;
            
        case SE_FACEBOOK_LOGOUT:
            return true;
        
        // 是否有视频播放
        case SE_VIDEO_AVAILABLE:
            try {
                // A reward ad counts as available only when the SDK includes ads, the
                // "incentive_ad_2" switch is on and hasRewardAd for the current m_AdType gives
                // something other than NONE.
                if ( AresAdSdk.getInstance().isIncludeAd() && SdkTools.swichState("incentive_ad_2") ) {
                    rewardAd = AresAdSdk.getInstance().hasRewardAd(mActivity, m_AdType);
                    if (rewardAd != AdType.NONE) {
                        return true;
                    }
                }
            } catch (Exception e) {
				e.printStackTrace();
			}
            return false;
        // 播放视频
        case SE_VIDEO:
            try {
                // Shows the reward ad for the placement chosen by the last SE_VIDEO_TYPE code. The
                // reward arrives later through the ON_REWARD callback set in initSDK, not through
                // this return value.
                AresAdSdk.getInstance().showRewardAd(mActivity, m_AdType);
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        case SE_SHOW_INTER:
            try {
                Log.d(TAG, "SE_SHOW_INTER: m_InterType " + m_InterType);
                // Uses whatever placement SE_GAME_OVER or SE_INTER_PAUSE set last; it is empty if
                // neither has arrived yet.
                AresAdSdk.getInstance().showInterstitialAd(mActivity, m_InterType);
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        case SE_SHOW_BANNER:
            try {
                Log.d(TAG, "SE_SHOW_INTER: m_BannerType " + m_BannerType);
                // The banner is anchored at the bottom and uses the placement from m_BannerType.
                AresAdSdk.getInstance().showBannerAd(mActivity, Gravity.BOTTOM,m_BannerType);
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        case SE_HIDE_BANNER:
            try {
                AresAdSdk.getInstance().closeAd(AdType.BANNER);
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        case SE_SHOW_NATIVE:
               // Accepted with no ad shown; only SE_HIDE_NATIVE calls the SDK for native ads.
               return true;
            
        case SE_HIDE_NATIVE:
            try {
                AresAdSdk.getInstance().closeAd(AdType.NATIVE);
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}  
        case SE_GAME_PAUSE:
            try {
                // Pausing only changes the banner placement; nothing is shown until SE_SHOW_BANNER
                // arrives.
                m_BannerType = "pause";
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}  
            
        case SE_DISABLE_AD:
            try {
                // The "removead" switch value is the answer itself; nothing is sent back by
                // callback.
                return SdkTools.swichState("removead");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
            
        case SE_DISABLE_AD_COST:
            try {
                // The no-ad amount is sent as decimal text under "DISABLE_AD_COST".
                g.OnConsole("DISABLE_AD_COST", String.valueOf(AresAdSdk.getInstance().getNoAdAmount()));
            } catch (Exception e) {
                e.printStackTrace();
            }  finally {
                return true;
            }
            
	    // 累计消费金额
	    case SE_COST_TOTAL:
	        try {
	            // The pay amount is sent as decimal text under "COST_TOTAL".
	            g.OnConsole("COST_TOTAL", String.valueOf(AresAdSdk.getInstance().getPayAmount()));
	        } catch (Exception e) {
	             e.printStackTrace();
	        }  finally {
	             return true;
	        }
	    //游戏关卡失败
	    case SE_GAME_LOSE:
            // Level loss and load completion are accepted without any action.
            return true;
        	
        // 加载完成
    	case SE_GAME_LOADOVER:
           return true;
    	//游戏结束
    	case SE_GAME_OVER:
            try {
                // Only selects the "end" interstitial; SE_SHOW_INTER must follow to show it.
                m_InterType = "end";
            } catch (Exception e) {
                 e.printStackTrace();
            }  finally {
                 return true;
            }
        // 修改用户名
        case SE_UPDATE_USERNAME:
            try {
                // R.string.rename becomes the dialog title; confirmed text comes back through
                // onClick.
                ShowInputDialog(R.string.rename);
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        // 兑换
        case SE_EXCHANGE:
            try {
                // Same dialog with the R.string.exchange title, so onClick cannot tell an exchange
                // from a rename.
                ShowInputDialog(R.string.exchange);
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}

        // 打开评分
        case SE_RATE:
            try {
                // Rating is delegated to JniProxy.RateGame.
                JniProxy.RateGame();
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}


        // 打开应用市场
        case SE_MARKET:
            try {
            	// Any award from the market visit is reported later by the gotoMarket callback.
            	gotoMarket();
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        // Network checks and wins are accepted without any action.
        case SE_NET_AVAILABLE:
        case SE_GAME_WIN:
            return true;
        case SE_BANNER_SETTLEMENT:
            try {
                // Selects the "settlement" banner for the next SE_SHOW_BANNER.
                m_BannerType = "settlement";
            } catch (Exception e) {
                 e.printStackTrace();
            }  finally {
                 return true;
            }
        case SE_INTER_PAUSE:
            try {
                // Selects the "pause_inter" interstitial for the next SE_SHOW_INTER.
                m_InterType = "pause_inter";
            } catch (Exception e) {
                 e.printStackTrace();
            }  finally {
                 return true;
            }
        case SE_INPUT_PHONE:
        case SE_INPUT_ADDRESS:
        case SE_INPUT_QQ:
            // All three input codes share one dialog titled R.string.input_message. The text from
            // onClick carries no code, so the game must track which field it asked for.
            try {
                ShowInputDialog(R.string.input_message);
            } catch (Exception e) {
				e.printStackTrace();
			}  finally {
	            return true;
			}
        
        case SE_VIDEO_TYPE_COIN_DOUBLE:
        {
            try {
                // Each SE_VIDEO_TYPE case below maps one code to a placement name, for example
                // 1002 to "success_reward", and shows nothing.
                m_AdType = "success_reward";
            } catch (Exception e) {
                 e.printStackTrace();
            }  finally {
                 return true;
            }
        }
        case SE_VIDEO_TYPE_FREE:
        {
            try {
                m_AdType = "free_reward";
            } catch (Exception e) {
                e.printStackTrace();
            }  finally {
                return true;
            }
        }
        case SE_VIDEO_TYPE_SIGNIN_DOUBLE:
        {
            // Code 1001 maps to "signin_reward"; it is declared last but has the lowest number in
            // this group.
            try {
                m_AdType = "signin_reward";
            } catch (Exception e) {
                e.printStackTrace();
            }  finally {
                return true;
            }
        }
        case SE_VIDEO_TYPE_REVIVE:
        {
            try {
                m_AdType = "revive";
            } catch (Exception e) {
                 e.printStackTrace();
            }  finally {
                 return true;
            }
        }
        case SE_VIDEO_TYPE_SKIP_LEVEL:
        {
            try {
                m_AdType = "skip_level";
            } catch (Exception e) {
                e.printStackTrace();
            }  finally {
                return true;
            }
        }
        case SE_VIDEO_TYPE_LUCKY_GIFT:
        {
            try {
                m_AdType = "lucky_gift";
            } catch (Exception e) {
                e.printStackTrace();
            }  finally {
                return true;
            }
        }
        case SE_VIDEO_TYPE_TURNTABLE:
        {
            try {
                m_AdType = "turntable";
            } catch (Exception e) {
                e.printStackTrace();
            }  finally {
                return true;
            }
        }
        case SE_VIDEO_TYPE_CHALLENGE:
        {
            try {
                m_AdType = "challenge_times";
            } catch (Exception e) {
                 e.printStackTrace();
            }  finally {
                 return true;
            }
        }
        case SE_VIDEO_TYPE_FREETICKET:  
        {
            try {
                m_AdType = "ticket_reward";
            } catch (Exception e) {
                 e.printStackTrace();
            }  finally {
                 return true;
            }
        }
        case SE_VIDEO_TYPE_FREECOIN: 
        {  
            try {
                m_AdType = "coin_reward";
            } catch (Exception e) {
                 e.printStackTrace();
            }  finally {
                 return true;
            }
            
        }
           
		// Codes without their own case land here, including declared ones such as SE_VIBRATOR,
		// SE_FEEDBACK, SE_UPDATE_GAME and SE_GOOGLEPLUS_AVAILABLE.
		default:
            return true;
        }
    }

    public void onNewIntent(Intent intent) {
        AresSDK.getInstance().onNewIntent(intent);
    }

    public void onPause() {
        AresSDK.getInstance().onPause();
    }

    /**
     * The IApplicationListener hooks below are all empty, so no application-level event is handled
     * here.
     */
    @Override
    public void onProxyAttachBaseContext(Context context) {
        
    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {
        
    }

    @Override
    public void onProxyCreate() {
        
    }

    @Override
    public void onProxyLowMemory() {
        
    }

    @Override
    public void onProxyTerminate() {
        
    }

    @Override
    public void onProxyTrimMemory(int level) {
        
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to the platform SDK unchanged.
        AresSDK.getInstance().onRequestPermissionResult(requestCode,permissions,grantResults);        
    }

    public void onRestart() {
        AresSDK.getInstance().onRestart();
    }

    public void onResume() {
        AresSDK.getInstance().onResume();
        // The ad SDK is given this activity again on each resume, after the platform has handled
        // the resume.
        AresAdSdk.getInstance().setCurrentActivity(mActivity);
    }

    public void onStart() {
        AresSDK.getInstance().onStart();
    }

    @Override
    public void onStartIap(int iapName) {
        // The id is stored for later pay results. This method then shows a fixed toast saying
        // billing is unavailable and does not call the platform's pay method.
        mIapName = iapName;
        mActivity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                ShowToastText("计费暂不可用");
            }
        });
       
    }

    public void onStop() {
        // Forwards stop to the platform SDK; the ad SDK gets no stop call here.
        AresSDK.getInstance().onStop();
    }
}
