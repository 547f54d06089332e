/*
 * Serializable Jackson model of one tip: its text, a show_msg mode, and text and background colour
 * strings with dark variants. checkNull and needBlackMsg derive yes/no answers from text and
 * show_msg and are marked @JsonIgnore so they stay out of JSON mapping.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConversationListTipTo implements Serializable {

    private String text;
    private int show_msg;
    /**
     * Colours are raw strings; nothing here parses or validates them.
     */
    private String bg_color;
    private String txt_color;
    private String bg_color_dark;
    private String txt_color_dark;

    @JsonIgnore
    public boolean checkNull(){
        // True for null or "" text; whitespace-only text counts as present.
        return TextUtils.isEmpty(text);
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_color_dark() {
        return bg_color_dark;
    }

    public int getShow_msg() {
        return show_msg;
    }

    public String getText() {
        return text;
    }

    public String getTxt_color() {
        return txt_color;
    }

    public String getTxt_color_dark() {
        return txt_color_dark;
    }

    @JsonIgnore
    public boolean needBlackMsg(){
        // Only the exact value 2 yields true; 0, which is the default for a missing key, 1 and any
        // other value yield false.
        return show_msg == 2;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_color_dark(String bg_color_dark) {
        this.bg_color_dark = bg_color_dark;
    }

    public void setShow_msg(int show_msg) {
        this.show_msg = show_msg;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTxt_color(String txt_color) {
        this.txt_color = txt_color;
    }

    public void setTxt_color_dark(String txt_color_dark) {
        this.txt_color_dark = txt_color_dark;
    }
}
