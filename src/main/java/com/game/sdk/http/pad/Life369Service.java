/*
 * Request paths passed as methodName to BasePresenter. Relative entries resolve against the
 * Retrofit base URL. Each path is also the key under which ParseResult caches that request's raw
 * data string in AppConfig, so two requests that share a path overwrite each other's cached data.
 */
package com.game.sdk.http.pad;

public interface Life369Service {

    String GET_EXCHANGE_INFO="query/preExchange"; //兑换信息查询
    String GET_USER_CARD="query/memcoupon"; //用户现有代金券查询
    String GET_SUBMIT_ORDER="submit/order";  //订单提交接口
    String GET_INVITE_AMOUNT="query/invites";  //我邀请的用户信息查询
    String GET_CARD_EXCHANGE="send/exchangecard";  //抵换码兑换会员
    String SUBMIT_INVITATION_CODE="submit/invcode";  //用户填写邀请码
    String SUBMIT_ADD_TITAN="require/addtitanbean";  //泰坦豆兑换

    String GET_HOME_SPECIAL = "query/homeRecos";//请求首页特色推荐
    String GET_HOME_TABLE = "query/navigate";//请求首页和赚钱、商城菜单
    String GET_TAGS_GAME = "query/tags";//请求标签化推荐游戏
    String GET_GOODS = "query/goods";//商品信息查询
    String GET_SUBMIT_TAGS="submit/memTag";  //标签信息提交

    String GET_GOODS_DETAIL="query/goodsId";   //商品详细信息查询
    String GET_GOODS_EXCHANGE="http://203.0.113.1/369Sk/h/buygoods";   //商城商品兑换
    String GET_SHIP_INFO="query/invoice";  //收货信息查询

    String GET_GUESS_LIKE="query/guestRecos";  //猜你喜欢查询
    String GET_GAME_TOPIC="query/gameTopic";  //游戏向导

    String GET_CPS_GAME="require/cpsgames";  //CPS游戏搜索

    String GET_SHOP_TYPE="query/cate";  //商品种类查询
    String GET_AD_RESOURCE="adver/query";  //广告资源查询
    String SUBMIT_TASK="submit/quest";  //任务提交
    String GET_DAILY_TASK="query/quest";  //任务中心任务列表
    String GET_YOUTAY_RECORD="query/beanlogs";  //泰坦豆获取记录

    String GET_WANT_BUY="submit/want";  //缺货商品提交了解
    String GET_GOODS_SEARCH="query/search";  //商品内容检索
}
