/*
 * Holds string constants only, grouped into nested static classes by the kind of name they supply:
 * extension-parameter keys, attributes of an extParam payload, alarm and queue-alarm template
 * fields, and configuration names. There is no state or behavior. Every value is a compile-time
 * constant, so code compiled against it copies the string in and must be rebuilt to see a changed
 * value.
 */
package com.talrinor.wyunc.common.constant;

/**
 * Has no fields or methods of its own; it only serves as a namespace for the nested classes below.
 */
public class CommonConstant {

    /**
     * Most keys here are wrapped in leading and trailing underscores, which keeps them apart from
     * ordinary parameter names. The WeChat template entries (url, topcolor, color) and the two
     * mini-program entries are plain text, so in a shared map they match any other key spelled the
     * same way.
     */
    public static class ExtParams {
        //二维码URL
        public static final String TIMLINE_BODY_URL = "_TIMLINE_BODY_URL_";
        //邮件主题
        public static final String MAIL_SUBJECT = "_MAIL_SUBJECT_";
        //邮件主机
        public static final String MAIL_HOST = "_MAIL_HOST_";
        //邮件发件人的邮箱账号
        public static final String MAIL_FROM_ACCOUNT = "_MAIL_FROM_ACCOUNT_";
        //邮件发件人的显示名称
        public static final String MAIL_FROM_USERNAME = "_MAIL_FROM_USERNAME_";
        //邮件密码
        public static final String MAIL_FROM_PWD = "_MAIL_FROM_PWD_";
        //邮件抄送人
        public static final String MAIL_CC = "_MAIL_CC_";
        //邮件附件名称
        public static final String MAIL_ATTACH_FILE_NAME = "_MAIL_ATTACH_FILE_NAME_";
        //邮件附件地址
        public static final String MAIL_ATTACH_FILE_URL = "_MAIL_ATTACH_FILE_URL_";
        //Http请求头参数
        public static final String HTTP_REQ_HEADER = "_HTTP_REQ_HEADER_";
        //Http请求方式
        public static final String HTTP_REQ_METHOD = "_HTTP_REQ_METHOD_";
        //Http请求数据
        public static final String HTTP_REQ_DATA = "_HTTP_REQ_DATA_";
        //Http请求内容类型
        public static final String HTTP_REQ_CONTENT_TYPE = "_HTTP_REQ_CONTENT_TYPE_";
        //Http请求数据编码
        public static final String HTTP_REQ_DATA_ENCODE = "_HTTP_REQ_DATA_ENCODE_";
        //HTTPS的CA证书不校验标识
        public static final String HTTPS_CA_NO_CHECK_SIGN = "_HTTPS_CA_NO_CHECK_SIGN_";
        //uncMessage扩展信息Key
        public static final String UNC_MESSAGE_EXTENSION = "_UNC_MESSAGE_EXTENSION_";
        //接收人列表
        public static final String RECEIVER_MAP = "_MSG_RECEIVER_";
        //模板列表
        public static final String TEMPLATE_LIST = "_TEMPLATE_LIST_";
        //重发的消息id
        public static final String RESEND_MSG_ID_KEY = "_RESEND_MSG_ID_";
        //唯一索引交易信息
        public static final String TRADE_INFO_KEY = "_TRADE_INFO_";
        //微信模版消息的连接地址
        public static final String WEIXIN_TEMPLATE_MESSAGE_URL = "url";
        //微信模版消息top颜色
        public static final String WEIXIN_TEMPLATE_MESSAGE_TOP_COLOR = "topcolor";
        //微信模版内容颜色
        public static final String WEIXIN_TEMPLATE_MESSAGE_ITEM_COLOR = "color";
        //通道历史操作标记
        public static final String STRATEGY_PROCESS_HISTORY = "_STRATEGY_PROCESS_HISTORY_";
        //场景模板抽取的备份模板编号
        public static final String BACKUP_TEMPLATE_CODE = "_BACKUP_TEMPLATE_CODE_";
        //小程序的appId
        public static final String WEIXIN_TEMPLATE_MINIPROGRAM_APPID = "MINIPROGRAM_APPID";
        //小程序的页面路径
        public static final String WEIXIN_TEMPLATE_MINIPROGRAM_PAGEPATH = "MINIPROGRAM_PAGEPATH";
    }

    /**
     * Values are plain camelCase attribute names rather than underscore-wrapped keys like those in
     * ExtParams.
     */
    public static class MspHandleExtParam {
        //extParam参数appCode的属性
        public static final String EXT_PARAM_APP_CODE_KEY = "appCode";
        //extParam参数模板编码的属性
        public static final String EXT_PARAM_TEMPLATE_CODE_KEY = "templateCode";
        //extParam参数系统ID的属性
        public static final String EXT_PARAM_SYSTEM_ID_KEY = "systemId";
        //extParam参数目的地参数的属性
        public static final String EXT_PARAM_DESTINATION_KEY = "destination";
    }

    /**
     * Field names for alarm templates; TIME has the same value, time, as QueueAlarmParam.TIME, so
     * either constant reads the same map entry.
     */
    public static class AlarmParam {
        public static final String TIME = "time";
        public static final String BASELINES = "baselines";
        public static final String DANGER_NUM = "dangerNum";
        public static final String CURRENT_DATA = "currentData";
        public static final String RECORD_PERIOD = "recordPeriod";
        public static final String ERROR_MESSAGE = "errorMessage";
    }

    /**
     * Field names for queue-size alarm templates, sharing the time key with AlarmParam.
     */
    public static class QueueAlarmParam {
        public static final String QUEUE_NAME = "queueName";
        public static final String MAX_SIZE = "maxSize";
        public static final String CURRENT_SIZE = "currentSize";
        public static final String TIME = "time";
        public static final String QUEUE_INFO = "queueInfo";
    }

    /**
     * Each value is spelled exactly like its constant name, so looking up the literal string or
     * the constant gives the same key.
     */
    public static class NameValue {
        public static final String ALARM_WEIGHTS = "ALARM_WEIGHTS";
        public static final String ALARM_NOTIFY_TEMPLATE = "ALARM_NOTIFY_TEMPLATE";
        public static final String ALARM_NOTIFY_RECEIVER = "ALARM_NOTIFY_RECEIVER";
        public static final String ALARM_PERIOD = "ALARM_PERIOD";
        public static final String QUEUE_SIZE_ALARM_PERIOD = "QUEUE_SIZE_ALARM_PERIOD";
        public static final String QUEUE_ALARM_TEMPLATE = "QUEUE_ALARM_TEMPLATE";
        public static final String QUEUE_ALARM_RECEIVER = "QUEUE_ALARM_RECEIVER";
        public static final String SMS_SEND_CHANNEL = "SMS_SEND_CHANNEL";
        public static final String JD_SMS_SENDER_NUM = "JD_SMS_SENDER_NUM";
    }
}
