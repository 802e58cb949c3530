package fall.out.bbb.event;

public class MessageEvent {

}
