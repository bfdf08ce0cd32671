// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Face
}
