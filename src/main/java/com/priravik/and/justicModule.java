package com.priravik.and;

import android.app.Activity;

import com.aibei.pay.AibeiPay;
import com.snowfish.cn.ganga.helper.SFOnlineResultListener;

/**
 * The module that sg.doJustic("justicAibei") switches to: payments go through the Aibei pay
 * service; everything else is basic_sdk's.
 */
public class justicModule extends basic_sdk {
	/**
	 * Only narrows the callback type; it adds nothing to basic_sdk.lambda.
	 */
	public interface lambda extends basic_sdk.lambda {
	}

	public justicModule(lambda callback, Activity activity) {
		super(callback, activity);
	}

	@Override
	protected void pay(String orderId, int price, String productName, String notifyUrl) {
		final SFOnlineResultListener answer = answer(SRC_PAY);
		AibeiPay.startPay(mActivity, orderId, price, productName, new AibeiPay.Result() {
			@Override
			public void onPayResult(boolean paid, String orderId) {
				// This orderId is the one Aibei hands back, not the outer parameter, and the game
				// gets it as data.
				answer.onResult(paid, orderId);
			}
		});
	}
}
