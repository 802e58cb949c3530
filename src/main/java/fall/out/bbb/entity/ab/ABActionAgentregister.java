/*
 * Result of a registration call that adds a single public text field, tips, to ResultData.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionAgentregister extends ResultData {

    private static final long serialVersionUID = -5799708956408134116L;

    public String tips;
}
