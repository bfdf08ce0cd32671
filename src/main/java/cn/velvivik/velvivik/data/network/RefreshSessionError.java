/*
 * Checked exception that declares no fields and has only the implicit default constructor.
 */
package cn.velvivik.velvivik.data.network;

public class RefreshSessionError extends Exception {

}
