package com.priravik.and;

import android.app.Activity;

import com.aibei.pay.AibeiPay;

/**
 * The module that sg.doJustic("justicAibei") switches to: payments go through the Aibei pay
 * service; everything else is basic_sdk's.
 */
public class justicModule extends basic_sdk {
	public interface lambda extends basic_sdk.lambda {
	}

	public justicModule(lambda callback, Activity activity) {
		super(callback, activity);
	}

	@Override
	protected void pay(String orderId, int price, String productName, String notifyUrl) {
		AibeiPay.startPay(mActivity, orderId, price, productName, new AibeiPay.Result() {
			@Override
			public void onPayResult(boolean paid, String orderId) {
				mCallback.rock(SRC_PAY, paid ? CODE_SUCCESS : CODE_FAIL, orderId);
			}
		});
	}
}
