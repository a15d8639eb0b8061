/*
 * Represents one notification to be sent over several channels (model type 99). Receiver accounts
 * are kept in a LinkedHashMap from a TemplateTypeEnum code to an account, stored as a header-style
 * extension parameter. Each channel setter and getter is a fixed-code call to addReceiver or
 * getReceiver. Template codes are appended in call order to a LinkedList extension parameter, and
 * the subject and template parameters are stored the same way as in the mail message.
 */
package com.talrinor.wyunc.common.model.message;

import com.talrinor.wyunc.common.constant.CommonConstant;
import com.talrinor.wyunc.common.model.UncMsgRequest;
import com.talrinor.wyunc.common.util.UncRequestUtil;
import com.talrinor.wyunc.enums.TemplateTypeEnum;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/***
 * 多通道通知消息
 *
 *
 */
public class UncMultiChannelMessage extends AbstractUncMessage {

    /**
     * Extension-parameter key of the channel-code-to-account map.
     */
    private static final String RECEIVER = "_MSG_RECEIVER_";
    /**
     * Extension-parameter key of the ordered template-code list.
     */
    private static final String TEMPLATE = "_TEMPLATE_LIST_";

    /***
     * 消息类型
     */
    public static final Integer MODEL_TYPE_MULTI_CHANNEL_MESSAGE = 99;

    /***
     * 构造函数
     */
    public UncMultiChannelMessage(){
        super(MODEL_TYPE_MULTI_CHANNEL_MESSAGE);
    }

    /***
     * 构造函数
     *
     * @param uncMsgRequest 通知消息请求
     */
    public UncMultiChannelMessage(UncMsgRequest uncMsgRequest){
        // The superclass constructor overwrites the given request's model type with 99.
        super(MODEL_TYPE_MULTI_CHANNEL_MESSAGE,uncMsgRequest);
    }

    /***
     * 设置手机号
     *
     * @param mobile 手机号
     */
    public void setMobile(String mobile){
        // Setting a channel again replaces its previous account, since each code is one map key.
        addReceiver(TemplateTypeEnum.SMS.getCode(),mobile);
    }

    /***
     * 获取手机号
     *
     * @return 手机号
     */
    public String getMobile(){
        return getReceiver(TemplateTypeEnum.SMS.getCode());
    }

    /***
     * 设置邮箱地址
     *
     * @param mail 邮箱地址
     */
    public void setMail(String mail){
        addReceiver(TemplateTypeEnum.EMAIL.getCode(),mail);
    }

    /***
     * 获取邮箱地址
     *
     * @return 邮箱地址
     */
    public String getMail(){
        return getReceiver(TemplateTypeEnum.EMAIL.getCode());
    }

    /***
     * 设置咚咚账号
     *
     * @param dongDong 咚咚账号
     */
    public void setDongDong(String dongDong){
        addReceiver(TemplateTypeEnum.DONGDONG.getCode(),dongDong);
    }

    /***
     * 获取咚咚账号
     *
     * @return 咚咚账号
     */
    public String getDongDong(){
        return getReceiver(TemplateTypeEnum.DONGDONG.getCode());
    }

    /***
     * 设置QQ账号
     *
     * @param qq QQ账号
     */
    public void setQQ(String qq){
        addReceiver(TemplateTypeEnum.QQ.getCode(),qq);
    }

    /***
     * 获取QQ账号
     *
     * @return QQ账号
     */
    public String getQQ(){
        return getReceiver(TemplateTypeEnum.QQ.getCode());
    }

    /***
     * 设置微信账号
     *
     * @param weiXin 微信账号
     */
    public void setWeiXinTemplate(String weiXin){
        // The two WeChat setters use different codes, so a template account and a text account are
        // stored separately.
        addReceiver(TemplateTypeEnum.WEIXINTEMPLATE.getCode(),weiXin);
    }

    /***
     * 获取微信账号
     *
     * @return 微信账号
     */
    public String getWeiXinTemplate(){
        return getReceiver(TemplateTypeEnum.WEIXINTEMPLATE.getCode());
    }

    /***
     * 设置微信账号
     *
     * @param weiXin 微信账号
     */
    public void setWeiXinText(String weiXin){
        addReceiver(TemplateTypeEnum.WEIXINTEXT.getCode(),weiXin);
    }

    /***
     * 获取微信账号
     *
     * @return 微信账号
     */
    public String getWeiXinText(){
        return getReceiver(TemplateTypeEnum.WEIXINTEXT.getCode());
    }

    /***
     *  增加接收方账号
     * @param name  通知类型
     * @param value 账号
     */
    @SuppressWarnings("unchecked")
    private void addReceiver(String name,String value) {
        // The channel code is validated the same way as an HTTP header name.
        UncRequestUtil.paramNameIsValid(name);

        Object receiverMap = getExtParam(RECEIVER);

        // For the first receiver a LinkedHashMap is started, so channels keep the order they were
        // first set in.
        if(receiverMap == null){
            receiverMap = new LinkedHashMap<String,String>();
        }

        // A non-Map value under the receiver key makes this call a no-op.
        if(receiverMap instanceof Map<?,?>){
            Map<String,String> r = (Map<String,String>)receiverMap;
            r.put(name,value);
            // The map is stored back after every put, so a newly created map is saved.
            addHeaderExtParam(RECEIVER,r);
        }
    }

    /***
     * 获取接收方账号
     * @param name 通知类型
     * @return 接收方账号
     */
    @SuppressWarnings("unchecked")
    public String getReceiver(String name) {

        Object receiverMap = getExtParam(RECEIVER);

        if(receiverMap instanceof Map<?,?>){
            Map<String,String> rm = (Map<String,String>)receiverMap;
            if(!rm.isEmpty()){
                // A channel with no account gives null, as does an empty or missing map.
                return rm.get(name);
            }
        }

        return null;
    }

    /***
     * 添加模板,注意顺序不要变换了
     * @param templateCode 模板
     */
    @SuppressWarnings("unchecked")
    public void addTemplate(String templateCode){
        Object templateList = getExtParam(TEMPLATE);

        if(templateList == null){
            // A LinkedList preserves call order, which the method's own note says must be kept. A
            // repeated code is appended again, not merged.
            templateList = new LinkedList<String>();
        }

        if(templateList instanceof List<?>){
            ((List<String>)templateList).add(templateCode);
            // Unlike receivers, the list is stored through the generic addExtParam.
            addExtParam(TEMPLATE,templateList);
        }
    }

    /***
     * 获取模板列表
     * @return 模板列表
     */
    @SuppressWarnings("unchecked")
    public List<String> getTemplates(){
        Object templateList = getExtParam(TEMPLATE);

        if(templateList instanceof List<?>){
            return (List<String>)templateList;
        }
        // Null, not an empty list, when no template was ever added.
        return null;
    }

    /***
     * 设置主题
     *
     * @param subject 主题内容
     */
    public void setSubject(String subject){
        // Uses the same key as the mail message's subject.
        addStringExtParam(CommonConstant.ExtParams.MAIL_SUBJECT,subject);
    }

    /***
     * 获取主题
     *
     * @return 主题内容
     */
    public String getSubject(){
        return (String)getExtParam(CommonConstant.ExtParams.MAIL_SUBJECT);
    }

    /***
     * 添加模板参数
     *
     * @param name 参数名称
     * @param value 参数值
     */
    public void addTemplateParam(String name,String value){
        addBodyParam(name,value);
    }
}
