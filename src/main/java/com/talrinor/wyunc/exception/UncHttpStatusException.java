/*
 * Carries an HTTP status code and an optional response body alongside a message. Two constructors
 * build it, and both lead into the three-argument one.
 */
package com.talrinor.wyunc.exception;

public class UncHttpStatusException extends CommonException
{
    private static final long serialVersionUID = -8089207567548363246L;
    
    /**
     * HTTP状态码
     */
    private final Integer statusCode;
    
    /**
     * 响应报文
     */
    private final String responseBody;
    

    public UncHttpStatusException(Integer statusCode, String message)
    {
        // statusCode must be non-null, because it is unboxed to int to reach the three-argument
        // constructor, and unboxing null throws NullPointerException.
        this(statusCode,null, message);
    }
    

    public UncHttpStatusException(int statusCode,String responseBody, String message)
    {
        super(message);
        
        this.statusCode = statusCode;
        this.responseBody=responseBody;
    }
    
    /**
     * @return the statusCode
     */
    public int getStatusCode()
    {
        return statusCode;
    }
    
    /**
     * @return the responseBody
     */
    public String getResponseBody()
    {
        return responseBody;
    }
    
}
