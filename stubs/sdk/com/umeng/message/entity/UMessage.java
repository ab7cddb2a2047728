// Stand-in for the closed Umeng push SDK (not served by any registry): the push message.
// The app reads none of its members.
package com.umeng.message.entity;

public class UMessage {
}
