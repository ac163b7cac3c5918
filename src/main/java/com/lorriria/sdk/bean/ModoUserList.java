/*
 * Wraps a list of ModoUserinfo entries that starts empty rather than null.
 */
package com.lorriria.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class ModoUserList {
    public List<ModoUserinfo> userList = new ArrayList<>();
}
