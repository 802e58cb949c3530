/*
 * Declares an empty class marked Serializable, so instances can pass through Java object
 * serialization.
 */
package fall.out.app.event;

import java.io.Serializable;

public class SerializableBean implements Serializable {

}
