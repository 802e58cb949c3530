/*
 * Hands one IpsMore configuration object to the listener.
 */
package fall.out.bbb.callback;

import fall.out.bbb.entity.configMessage.IpsMore;

public interface IpsMoreListener {
    void onIpsMore(IpsMore ipsMore);
}
