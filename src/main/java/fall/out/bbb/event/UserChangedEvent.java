package fall.out.bbb.event;

import fall.out.app.event.BaseModel;

/**
 * 用户登出或被清除后发出，订阅 BaseModel 的页面据此刷新
 */
public class UserChangedEvent extends BaseModel {

}
