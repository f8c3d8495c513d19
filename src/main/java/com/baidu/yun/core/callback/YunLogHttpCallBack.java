/*
 * Turns each HTTP event into a log event and passes it to the current handler: status 200 becomes
 * log type 2 and any other status type 1, and the message lists the URL, params, status code and
 * response. The handler starts as a NullYunLogHandler and can be swapped with setHandler.
 */
package com.baidu.yun.core.callback;

import com.baidu.yun.core.event.YunHttpEvent;
import com.baidu.yun.core.log.NullYunLogHandler;
import com.baidu.yun.core.log.YunLogEvent;
import com.baidu.yun.core.log.YunLogHandler;

/**
 * 处理HttpCallBack 事件
 * 
 * 
 */
public class YunLogHttpCallBack implements YunHttpObserver {

	private YunLogHandler logHandler;

	public YunLogHttpCallBack() {
		this.logHandler = new NullYunLogHandler();
	}

	@Override
	public void onHandle(YunHttpEvent event) {
		YunLogEvent logEvent;
		int logType;
		if (event.getHttpStatusCode() == 200) {
			logType = 2;
		} else {
			logType = 1;
		}
		String logMsg = String.format("URL:[%s]\nparams:[%s]\nHttpStatusCode:"
				+ "[%d]\nResponse:[%s]\n", event.getUrl(), event.getParams(),
				event.getHttpStatusCode(), event.getResponse());
		logEvent = new YunLogEvent(logType, logMsg);
		// A null handler set through setHandler skips logging, and calls into the handler are
		// serialised on this instance.
		if (this.logHandler != null) {
			synchronized (this) {
				this.logHandler.onHandle(logEvent);
			}
		}
	}

	/**
	 * 设置Log Handler
	 * 
	 * @param handler
	 */
	public void setHandler(YunLogHandler handler) {
		this.logHandler = handler;
	}

}
