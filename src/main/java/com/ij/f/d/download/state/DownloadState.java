/*
 * Lists the states of a download and maps a name to its state. BY_NAME is filled once from
 * values() with toString keys, and fromName returns UNKNOWN for any name not in that map,
 * including null.
 */
package com.ij.f.d.download.state;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载状态
 */
public enum DownloadState
{
	/**
	 * 新建
	 */
	NEW,
	/**
	 * 初始化
	 */
	INITIALIZED,
	/**
	 * 开始下载
	 */
	STARTED,
	/**
	 * 停止下载
	 */
	STOPPED,
	/**
	 * 下载成功
	 */
	SUCCEED,
	/**
	 * 下载失败
	 */
	FAILED,
	/**
	 * 未知
	 */
	UNKNOWN;

	public static final Map<String, DownloadState> BY_NAME = new HashMap<String, DownloadState>();

	static
	{
		for (DownloadState val : values())
		{
			BY_NAME.put(val.toString(), val);
		}
	}

	public static DownloadState fromName(final String name)
	{
		if(BY_NAME.containsKey(name))
		{
			return BY_NAME.get(name);
		}
		return UNKNOWN;
	}
}
