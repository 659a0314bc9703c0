/*
 * Small helpers: a console print and Java serialization of one object to a file. saveObject
 * creates the file's parent directories first, so path must have a parent. An IOException is
 * printed and not passed on to the caller.
 */
package com.hz.tech.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class Tools {

	public static void SystemOut(String str) {
		System.out.println(str);
	}

	/**
	 * 将对象序列化保存到文件, append 为 true 时追加
	 */
	public static void saveObject(Context context, Object object, String path, boolean append) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file, append));
			out.writeObject(object);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
