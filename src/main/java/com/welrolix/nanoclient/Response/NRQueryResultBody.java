/*
 * Splits a response body into the text between the extra-data tags and the rest of the body, with
 * that tagged block cut out.
 */
package com.welrolix.nanoclient.Response;

public class NRQueryResultBody {
    private final String startTag = "<nanorepextradata>";
    private final String endTag = "</nanorepextradata>";
    private String body;
    private String extraData;

    public NRQueryResultBody(String body) {
        int startIndex = body.indexOf(startTag);
        int endIndex = body.indexOf(endTag);
        // indexOf finds the first occurrence of each tag, and both tags must be present; otherwise
        // body stays whole and extraData stays null. Example:
        // "a<nanorepextradata>x</nanorepextradata>b" gives extraData "x" and body "ab".
        if (startIndex !=-1 && endIndex != -1) {
            extraData = body.substring(startIndex + startTag.length(), endIndex);
            this.body = body.substring(0, startIndex) + body.substring(endIndex + endTag.length());
        }
        else{
            this.body = body;
        }
    }

    public String getBody() {
        return body;
    }

    public String getExtraData() {
        return extraData;
    }
}
