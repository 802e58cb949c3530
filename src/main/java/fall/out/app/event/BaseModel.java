/*
 * Declares an empty public model class with no fields or methods.
 */
package fall.out.app.event;

public class BaseModel {

}
