// Stand-in for the Tencent place-search SDK's BaseObject (closed web service): the common part
// of every answer, status 0 when the query went through.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
