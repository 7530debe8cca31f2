/*
 * Copies a list by writing it to an in-memory object stream and reading it back, so the result
 * holds newly built copies of each element rather than shared references.
 */
package com.jaldatia.enerview.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class CloneUtils {

    // 通过序列化与反序列化深度克隆集合，失败时返回null
    public static <T>ArrayList<T>  deepClone(ArrayList<T> map){
        ArrayList<T> object = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo;
            // Every element must be Serializable; otherwise writeObject throws, the catch below
            // logs it, and null is returned.
            oo = new ObjectOutputStream(bo);
            //对原引用的对象进行输出
            oo.writeObject(map);
            //读取对象
            ObjectInputStream oi;
            oi = new ObjectInputStream(new ByteArrayInputStream(bo.toByteArray()));
            // The cast is unchecked; the list read back is the one written just above.
            object = (ArrayList<T>) oi.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
