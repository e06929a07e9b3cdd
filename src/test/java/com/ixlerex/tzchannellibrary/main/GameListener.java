/*
 * Records each ISDKListener callback as one space-joined line, in arrival order, and echoes it to
 * stdout, so tests can compare exact text.
 */
package com.ixlerex.tzchannellibrary.main;

import com.ixlerex.tzchannellibrary.ixlerex.listener.ISDKListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of ISDKListener: prints each call and keeps it, one line a call.
 */
public class GameListener implements ISDKListener {
    public final List<String> calls = new ArrayList<>();

    private void call(String line) {
        System.out.println("[game] " + line);
        calls.add(line);
    }

    /**
     * Gives "" on no calls, so a test comparing against an expected line fails by inequality
     * rather than by an index error.
     */
    public String last() {
        return calls.isEmpty() ? "" : calls.get(calls.size() - 1);
    }

    @Override
    public void LoginSuccess(String userId, String token, String userName) {
        call("LoginSuccess " + userId + " " + token + " " + userName);
    }

    @Override
    public void LoginFail(String message, int code) {
        // An empty message leaves two spaces, as in "LoginFail  1004".
        call("LoginFail " + message + " " + code);
    }

    @Override
    public void PaySuccess(String message) {
        call("PaySuccess " + message);
    }

    @Override
    public void PayFail(String message, int code) {
        call("PayFail " + message + " " + code);
    }

    @Override
    public void PayCancel() {
        call("PayCancel");
    }

    @Override
    public void CallCarrierPay() {
        call("CallCarrierPay");
    }

    @Override
    public void goodsLssue(String arg0, String goodsId, String arg2) {
        // The brackets make empty and null arguments visible: "" prints as [] and null as [null].
        call("goodsLssue [" + arg0 + "] [" + goodsId + "] [" + arg2 + "]");
    }

    @Override
    public void exit() {
        call("exit");
    }
}
