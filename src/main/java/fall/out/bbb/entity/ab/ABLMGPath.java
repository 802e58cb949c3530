/*
 * Response carrying a single url string for LMG.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABLMGPath extends ResultData {
    private static final long serialVersionUID = 9145100597027916327L;
    public String url;
}
