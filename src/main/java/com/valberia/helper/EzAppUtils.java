/*
 * Static bridge between the native game and Android. The native declarations are callbacks into
 * the game library. The other methods give it toasts, dialogs, asset preloading, package and
 * version facts, store and web links, sharing, ads, billing and timers. Calls reach the activity
 * through the GameActivity.instance and GameApp.app statics, which must be set before any method
 * runs. Work that builds views or starts most activities is posted with runOnUiThread, while the
 * ad methods call GameServices directly on the caller's thread.
 */
package com.valberia.helper;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.valberia.gardenmaniastory.GameApp;
import com.valberia.render.GameActivity;

import java.io.IOException;
import java.util.List;

import device.DeviceIdHelper;

import services.GameServices;

import timers.GameTimers;

public class EzAppUtils 
{        
    /**
     * Package that invokeURLOnMarket looks for among the resolving activities and that
     * isGoogleMarketExisted checks for.
     */
    private static final String PACKAGE_GOOGLE_MARKET = "com.android.vending";   
    /**
     * Sentinel returned by getLocalPackageVerCode when a package isn't installed; callers compare
     * version codes against it.
     */
    public static final int PACKAGE_NOT_EXISTED = -1;   	
        
    /**
     * Implemented in native code; GameApp calls onGiftCardKey and onMailMessage on the render
     * thread.
     */
    public static native void onRewardVideoDone(String placement);
    public static native void onRewardVideoClosed(String placement);
    public static native void onGiftCardKey(String key);
    public static native void onIAPPaied(String orderID, String userData);
    public static native void onIAPShipped(String orderID, String userData);
	public static native boolean onIAPSuccess(int productID, int num);
	public static native void onMailMessage(String mailID, String text);
	public static native String getGameLocalID(String thirdID);
	public static native String getGameClientLocalID();
	public static native void onConversionStart(String clientID);
	public static native void onConversionSuccess(String clientID);
   
    /**
     * A toast has to be made on a thread with a Looper, so it is posted to the UI thread.
     */
    public static void showMsg(final String msg)
    {
        GameActivity.instance.runOnUiThread(new Runnable() { 
        	public void run() {
        		Toast.makeText(GameApp.app, msg, Toast.LENGTH_LONG).show(); 
        	}
        });     
    }

	/**
	 * These dialog helpers only post to the UI thread; the GameApp methods they call build the
	 * views there.
	 */
	public static void showGiftCardDialog()
	{
		GameApp.app.runOnUiThread(new Runnable() {
			public void run() {
				GameApp.app.showGiftCardDialog();
			}
		});
	}

	/**
	 * Opens the reply box directly, with fromName as the recipient.
	 */
	public static void showMailMsgDialog(final String fromName, final String mailID)
	{
		GameApp.app.runOnUiThread(new Runnable() {
			public void run() {
				GameApp.app.showSendMailDialog(fromName, mailID);
			}
		});
	}

	public static void showMessageDialog(final String fromName, final String mailID, final String body)
	{
		GameApp.app.runOnUiThread(new Runnable() {
			public void run() {
				GameApp.app.showNewMailDialog(fromName, mailID, body);
			}
		});
	}
	
    public static void initService()
    {
    	AssetManager assetManager = GameActivity.instance.getAssets();
        String[] assets;
        try {
            // Only files under "music" ending in ".mp3" and under "sounds" ending in ".ogg" are
            // preloaded: "theme.mp3" in music is loaded as "music/theme.mp3", while a ".wav" there
            // is skipped.
            assets = assetManager.list("music");
            for(String assetName : assets) {
                String path = "music/" + assetName;
                if(path.endsWith(".mp3"))
                    GameActivity.preloadBackgroundMusic(path);
            }
             
            assets = assetManager.list("sounds");
            for(String assetName : assets) {
                String path = "sounds/" + assetName;
                if(path.endsWith(".ogg"))
                    GameActivity.preloadEffect(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }        
    }
    
    public static void initAdVender(String vendor, String webPropertyId, String appId)
    {
    	GameServices.instance.initAdVender(vendor, webPropertyId, appId);
    }
    
    /**
     * Posted to the UI thread, with the activity passed as context.
     */
    public static void initBillingService()
    {
        GameActivity.instance.runOnUiThread(new Runnable() { 
        	public void run() {
        		GameServices.instance.initBillingService(GameApp.app);
        	}
        });  
    }
    
    public static String getIMEI()
    {
    	// The ID is logged at debug level before being returned.
    	String deviceId = DeviceIdHelper.getDeviceId(GameActivity.instance);
    	Log.d("GameHelper", "udid:" + deviceId);
    	return deviceId;
    }
    
    public static String getCachePath()
    {
    	final String cachePath = GameActivity.instance.getCacheDir().getAbsolutePath();
    	// Adds a trailing slash so callers can append a file name: "cache" becomes "cache/", and
    	// "cache/" stays as it is.
    	if (!cachePath.endsWith("/")) {
    		return cachePath + "/";
    	}
    	return cachePath;
    }
    
    public static void onIAPBuy(final String orderID, final String userData)
    {
    	// Purchases start on the UI thread, and GameServices gets the order ID and user data
    	// unchanged.
    	GameActivity.instance.runOnUiThread(new Runnable() {
    		public void run() { GameServices.instance.onIAPBuy(orderID, userData); }
    	});
    }
    
    public static void onIAPShip(final String orderID, final String userData)
    {
    	GameActivity.instance.runOnUiThread(new Runnable() {
    		public void run() {  }
    	});
    }
    
    public static void onIAP(int itemIndex, int type)
    {
        
    }

	public static void freeCoins()
	{
		GameActivity.instance.runOnUiThread(new Runnable() {
			public void run() {
				GameApp.app.showOfferWall();
				umengMsg("offer_wall");
			}
		});
	}
    
    public static void showInterstitial(final String priority)
    {
    	GameServices.instance.showInterstitial(priority);
    }
	
    public static boolean showFullAd()
    {
    	return GameServices.instance.showFullAd();
    }
    
    public static boolean isFullAdReady()
    {
    	return GameServices.instance.isFullAdReady();
    }
    
    public static boolean hasInterstitialAvailable(final String priority)
    {
    	return GameServices.instance.hasInterstitialAvailable(priority);
    }
   
    public static void showAdBottom()
    {
    	GameServices.instance.showAdBottom();
    }

    public static void showAdTop()
    {
    	GameServices.instance.showAdTop();
    }    
    
    public static String getGameVersionName()
    {
    	String aPackageName = GameActivity.instance.getApplication().getPackageName();
    	try {
    		return GameActivity.instance.getPackageManager().getPackageInfo(aPackageName, 0).versionName;
    	} catch (PackageManager.NameNotFoundException e) {
    		return "";
    	}
    }
    
    public static String getGameChannel()
    {
    	String aPackageName = GameActivity.instance.getApplication().getPackageName();
		try {
			ApplicationInfo info = GameActivity.instance.getPackageManager().getApplicationInfo(aPackageName, PackageManager.GET_META_DATA);
			// Reads the manifest meta-data value under that key; Bundle.getString gives null when
			// the key is absent.
			return info.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
    }
     
    public static int getGameVersion()
    {
    	String aPackageName = GameActivity.instance.getApplication().getPackageName();
    	return getLocalPackageVerCode(aPackageName);
    }
    
    /**
     * Gives the versionCode of any installed package, or PACKAGE_NOT_EXISTED; isGameInstalled and
     * isGoogleMarketExisted depend on this sentinel.
     */
    public static int getLocalPackageVerCode(String packageName)
    {
    	try {
    		return GameActivity.instance.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    	} catch (PackageManager.NameNotFoundException e) {
    		return PACKAGE_NOT_EXISTED;
    	}
    }
    
    public static boolean isGameInstalled(String packageName)
    {
    	return getLocalPackageVerCode(packageName) != PACKAGE_NOT_EXISTED;
    }
    
    public static boolean isGoogleMarketExisted()
    {
    	return getLocalPackageVerCode(PACKAGE_GOOGLE_MARKET) != PACKAGE_NOT_EXISTED;
    }
    
    public static void invokeURLOnMarket(final String target) {    	    	
    	GameActivity.instance.runOnUiThread(new Runnable() {
    		public void run() {
    			Intent intent = new Intent(Intent.ACTION_VIEW);
    			intent.setData(Uri.parse(target));
    			PackageManager packageManager = GameActivity.instance.getPackageManager();
    			// Lists every activity that can view the target; if there are none, it returns
    			// without starting anything.
    			List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
    			if (list.size() <= 0) {
    				return;
    			}    	    	
    			for (int i = 0; i < list.size(); ++i) {
    				ActivityInfo ai = list.get(i).activityInfo;
    				
    				// An activity from the market package gets an explicit intent naming its
    				// component, so it opens directly without a chooser.
    				if (ai.packageName.equals(EzAppUtils.PACKAGE_GOOGLE_MARKET)) {
    					intent = new Intent(Intent.ACTION_VIEW);
    					intent.addCategory(Intent.CATEGORY_LAUNCHER);
    					intent.setComponent(new ComponentName(ai.applicationInfo.packageName, ai.name));
    					intent.setData(Uri.parse(target));
    					GameApp.app.startActivity(intent);
    					return;
    				}
    			}
    			
    			// No market activity was found, so the plain intent goes to the system to pick a
    			// handler.
    			GameActivity.instance.startActivity(intent);
    		}
    	});
    }
    
    public static void rate(final String url) 
    {
    	// invokeURLOnMarket posts its own task, so this adds one more hop on the UI thread before
    	// the link opens.
    	GameActivity.instance.runOnUiThread(new Runnable() { 
        	public void run() { invokeURLOnMarket(url); }
        });    	
    }
    
    public static void share(final String title, final String text)    
    {
    	Intent shareIntent = new Intent(Intent.ACTION_SEND);  
    	shareIntent.setType("text/plain");  
    	// The given title gets fixed text in front of it for the subject, and the chooser title is
    	// fixed too.
    	shareIntent.putExtra(Intent.EXTRA_SUBJECT, "I Love This Game: " + title);
    	shareIntent.putExtra(Intent.EXTRA_TEXT, text);  
    	GameActivity.instance.startActivity(Intent.createChooser(shareIntent, "Share This Game!"));
    }
    
    public static void sendShare(final String title, final String subject, final String text) {
    	Intent shareIntent = new Intent(Intent.ACTION_SEND);
    	shareIntent.setType("text/plain");
    	shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    	shareIntent.putExtra(Intent.EXTRA_TEXT, text);
    	// Unlike share, the caller supplies the chooser title, and the subject is passed
    	// unchanged.
    	GameActivity.instance.startActivity(Intent.createChooser(shareIntent, title));
    }
    
    public static void sendFeedBackMail() {
    	String[] tos = { "contact@mail.example" };
    	Intent emailIntent = new Intent(Intent.ACTION_SEND);  
    	// The message/rfc822 type limits the chooser to apps that send mail; recipient, subject
    	// and body are prefilled.
    	emailIntent.setType("message/rfc822");        
        emailIntent.putExtra(Intent.EXTRA_EMAIL, tos);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "GardenMania3 Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Write your feedback here: ");
        GameActivity.instance.startActivity(Intent.createChooser(emailIntent, "Please select your Email"));
	}
    
    public static boolean hasBannerAvailable(String priority)
    {
    	return GameServices.instance.hasBannerAvailable(priority);
    }
    
    public static boolean hasBannerShown() {
    	return GameServices.instance.hasBannerShown();
    }
    
    public static void showBannerAtTop(String priority)
    {
    	GameServices.instance.showBannerAtTop(priority);
    }
    
    public static void hideAllBanners()
    {
    	GameServices.instance.hideAllBanners();
	}

	public static void showBannerAtBottom(String priority)
	{
		GameServices.instance.showBannerAtBottom(priority);
	}
    
    public static void hideAd()
    {
    	GameServices.instance.hideAd();
    }
    
    public static boolean isAdShown()
    {
    	return GameServices.instance.isAdShown();
    }
    
    public static boolean hasRewardedVideoAvailable(final String placement)
    {
    	return GameServices.instance.hasRewardedVideoAvailable(placement);
    }
    
    public static void showRewardedVideo(final String placement)
    {
    	GameServices.instance.showRewardedVideo(placement);
    }
    
    public static void showUpdateDialog(final String gameUrl, final boolean openInMarket)
    {
    	// The runnable carries the URL and the market flag into the dialog's OK listener.
    	GameActivity.instance.runOnUiThread(new UpdateDialogRunnable(openInMarket, gameUrl));
    }
    
    public static void invokeURLOnWeb(final String url) 
    {
    	GameActivity.instance.runOnUiThread(new Runnable() { 
    		public void run() {
    			Intent intent = new Intent(Intent.ACTION_VIEW);
    			intent.setData(Uri.parse(url));
    			GameActivity.instance.startActivity(intent);
    		}
    	});    	
    }
	
    public static void onGiftCardWorkDone() {
    	// Closes the gift progress dialog opened after a key was submitted; posted to the UI
    	// thread, where the dialog lives.
    	GameApp.app.runOnUiThread(new Runnable() {
    		public void run() { 
    			GameApp.app.hideGiftProgress();
        	}
        });
	}
    
    private static String getFileNameFromURL(String url) {
    	// Takes the text after the last slash up to the first dot after it: "x/y/icon.png" gives
    	// "icon" and "x/y/a.tar.gz" gives "a". "readme" gives "readme", since lastIndexOf returns
    	// -1 and plus one starts at 0.
    	int lastSlash = url.lastIndexOf('/') + 1;
    	int dotIndex = url.indexOf('.', lastSlash);
    	if (dotIndex != -1) {
    		return url.substring(lastSlash, dotIndex);
    	} else {
    		return url.substring(lastSlash);
    	}
    }
    
    public static void  umengMsg(String key)
    {

    }
    
    public static void  umengMsg(String key, String type)
    {

    }
    
    public static void  umengBuy(String timberType, int number, double price)
    {

    }
    
    public static void  umengPay(double money, double coin, int source)
    {

    }
    
    public static void  umengUse(String item, int amount, double price)
    {

    }
    
	public static void cancelLifeTimer() {
		// The timer helpers pass GameApp.app as the context for GameTimers.
		GameTimers.cancelLifeTimer(GameApp.app);
	}
    
	public static void registerLifeTimer(int lifeRefreshCount) {
		GameTimers.registerLifeTimer(GameApp.app, lifeRefreshCount);
	}
	
	public static void registerNextDRTimer() {
		GameTimers.registerNextDRTimer(GameApp.app);
	}
	
	public static void registerDRTimer() {
		GameTimers.registerDRTimer(GameApp.app);
	}
	
	public static void cancelDRTimer() {
		GameTimers.cancelDRTimer(GameApp.app);
	}
	
	public static void registerDay7Timer() {
		GameTimers.registerDay7Timer(GameApp.app);
	}
}
