// Stand-in for the JPush client (cn.jpush.android, not served): the result of an alias or tag
// operation, handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {
}
