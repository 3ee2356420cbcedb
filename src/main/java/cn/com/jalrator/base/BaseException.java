/*
 * Checked exception root that carries an integer errorCode alongside the usual message and cause.
 */
package cn.com.jalrator.base;

public abstract class BaseException extends Exception {
	protected final String className = getClass().getSimpleName();
	/**
	 * Every constructor overwrites this -1 with its own argument and hands any message or cause on
	 * to Exception.
	 */
	protected int errorCode = -1;

	public BaseException(int errorCode) {
		super();
		this.errorCode = errorCode;
	}

	public BaseException(int errorCode, String detailMessage) {
		super(detailMessage);
		this.errorCode = errorCode;
	}

	public BaseException(int errorCode, String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		this.errorCode = errorCode;
	}

	public BaseException(int errorCode, Throwable throwable) {
		super(throwable);
		this.errorCode = errorCode;
	}
}
