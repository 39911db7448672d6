/*
 * Provides small string and builder helpers, such as the one ImgBean.toString uses, plus a few
 * Parcel and logging helpers that pass values on to other classes. Most helpers either concatenate
 * with + or append to a StringBuilder. Those that take a builder modify it in place and return its
 * full text, not only the appended part.
 */
package app.util;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;

import d.d.b.b.e.a.RW;
import d.d.b.b.e.a.oR;
import d.d.b.b.e.a.qR;
import d.d.b.b.e.a.wu;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * Returns the length of the value's text plus conet. A null value counts as "null", so
     * valueLengthPlus(null, 2) is 6 and valueLengthPlus("abc", 5) is 8.
     */
    public static int valueLengthPlus(Object build, int conet) {
        return String.valueOf(build).length() + conet;
    }

    /**
     * The returned RemoteException carries no message or cause; xs and throwable reach only AppUtils.logError.
     */
    public static RemoteException logRemoteException(String xs, Throwable throwable) {
        AppUtils.logError(xs, throwable);
        return new RemoteException();									            //'创建一个RemoteException类'
    }

    /**
     * Recycles g after reading the binder, so the caller must not touch that Parcel afterwards.
     */
    public static IObjectWrapper readInterface(Parcel g) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(g.readStrongBinder());
        g.recycle();																			           //'清除数据'
        return wrapper;
    }

    /**
     * The task is built from target and executor, then passed with df to AppUtils.logTask before it is
     * returned.
     */
    public static wu createExecutorTask(Object target, Executor executor, String df) {
        wu task = new wu<>(target, executor);
        AppUtils.logTask(task, df);
        return task;
    }

    /**
     * length is only the initial capacity, not a limit: concatWithCapacity(2, "id", 7) still gives
     * "id7". A negative length throws NegativeArraySizeException.
     */
    public static String concatWithCapacity(int length, String hash, int callableIndex) {
        return new StringBuilder(length).append(hash).append(callableIndex).toString();
    }

    /**
     * Follows the same capacity rule and joins the parts with no separator, so ("a", 1, "b", 2)
     * gives "a1b2".
     */
    public static String buildFiveParts(int length, String hash, int callableIndex, String methodRef, int methodRef1) {
        return new StringBuilder(length).append(hash).append(callableIndex).append(methodRef).append(methodRef1).toString();
    }

    /**
     * recyclerView must be non-null for the getters. The returned text includes anything already
     * in builder.
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());							                                   //'写入视图信息'
        return builder.toString();
    }

    /**
     * Calls toString directly, so a null value throws NullPointerException, unlike
     * appendObjectThenString, where null appends "null".
     */
    public static String appendObject(Object value, StringBuilder builder) {
        builder.append(value.toString());
        return builder.toString();
    }

    /**
     * Uses plain + concatenation, so a null prefix becomes "null"; for example, concatInt(null, 3)
     * is "null3".
     */
    public static String concatInt(String packageName, int activity2) {
        return packageName + activity2;
    }

    public static String concatLong(String packageName, long activity2) {
        return packageName + activity2;
    }

    public static String concatObject(String packageName, Object value) {
        return packageName + value;
    }

    public static String concatWithObject(String packageName, Object value, String name) {
        return packageName + value + name;
    }

    public static String concatStrings(String packageName, String name) {
        return packageName + name;
    }

    public static String concatThree(String x, String compile, String pathWithSlash) {
        return x + compile + pathWithSlash;
    }

    public static String appendObjectThenString(StringBuilder builder, Object ex, String x) {
        builder.append(ex);  
        builder.append(x);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder declaredClass, String substring, String uri) {
        declaredClass.append(substring);
        declaredClass.append(uri);
        return declaredClass.toString();
    }

    public static String appendParserPosition(XmlPullParser ex, StringBuilder builder, String name) {
        builder.append(ex.getPositionDescription());												                   //'获取xml到那一行出错'
        builder.append(name);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder newBuilderFourParts(int length, String hash, String call, String exs, String path) {
        return new StringBuilder(length).append(hash).append(call).append(exs).append(path);
    }

    public static StringBuilder newBuilder(String call) {
        return new StringBuilder().append(call);
    }

    public static StringBuilder newBuilderWithInt(String bu, int call, String compile) {
        return new StringBuilder().append(bu).append(call).append(compile);
    }

    public static StringBuilder newBuilderWithInts(String bu, int call0, String compile, int activity2, String path) {
        return new StringBuilder().append(bu).append(call0).append(compile).append(activity2).append(path);
    }

    /**
     * The caller's builder gains RW.c's result for paramString1, but the returned builder is new
     * and holds only paramString2.
     */
    public static StringBuilder appendEncoded(String paramString1, StringBuilder paramStringBuilder, String paramString2) {
        paramStringBuilder.append(RW.c(paramString1));
        paramStringBuilder.toString();
        return new StringBuilder().append(paramString2);
    }

    /**
     * Gets a Parcel from remote.a(), passes it with the interface to qR.a, then hands value and
     * the Parcel to remote.b, in that order.
     */
    public static void writeInterfaceToParcel(oR remote, IInterface parcel, int value) {
        Parcel data = remote.a();
        qR.a(data, parcel);
        remote.b(value, data);
    }

    public static StringBuilder newBuilderPair(String x, String wings) {
        return new StringBuilder().append(x).append(wings);
    }

    /**
     * The third argument is the log tag, and the message is b followed by j.
     */
    public static void logWarningWithInt(String b, int j, String paramFragmentManager) {
        Log.w(paramFragmentManager, b + j);
    }

    /**
     * Verbose counterpart: the tag is again last, and z is appended through string conversion.
     */
    public static void logVerboseWithObject(String g, Object z, String paramFragmentManager) {
        Log.v(paramFragmentManager, g + z);
    }

}
