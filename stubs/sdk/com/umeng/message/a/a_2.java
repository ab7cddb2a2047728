// Stand-in for the closed Umeng push SDK (not served by any registry): the push message,
// under the name the app uses. The app reads none of its members.
package com.umeng.message.a;

public class a_2 {
}
