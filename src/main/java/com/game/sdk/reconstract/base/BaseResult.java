/*
 * Serializable response envelope with a status flag, error number and text, a typed data payload,
 * and event title, message and time fields.
 */
package com.game.sdk.reconstract.base;

import java.io.Serializable;

/**
 * 网络请求结果集的基类
 */
public class BaseResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;
	public boolean status;
	public String firstNum;
	public String event_type;
	public String event_data_title;
	public String event_data_message;
	public String active_time;
	public T data;
	public int errorno;
	public String errortext;



}
