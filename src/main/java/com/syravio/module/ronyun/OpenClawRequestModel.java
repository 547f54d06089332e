/*
 * Builds the JSON body of a streaming chat request: model, messages, stream, temperature and
 * max_tokens. The one-argument constructor sends a single plain-text user message. The
 * two-argument constructor sends one user message whose content is an array, an image_url part
 * followed by a text part, and it picks a different model name. Both set stream true, temperature
 * 0.7 and max_tokens 4096. The nested message class keeps content as Object so that it can hold
 * either a String or that list of maps.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenClawRequestModel implements Serializable{
    private String model;
    private List<OpenClawRequestMessageModel> messages;
    private boolean stream;
    private float temperature;
    private int max_tokens;

    public int getMax_tokens() {
        return max_tokens;
    }

    public List<OpenClawRequestMessageModel> getMessages() {
        return messages;
    }

    public String getModel() {
        return model;
    }

    public float getTemperature() {
        return temperature;
    }

    public boolean isStream() {
        return stream;
    }

    public void setMax_tokens(int max_tokens) {
        this.max_tokens = max_tokens;
    }

    public void setMessages(List<OpenClawRequestMessageModel> messages) {
        this.messages = messages;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setStream(boolean stream) {
        this.stream = stream;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    /**
     * Because content is typed Object, Jackson writes a String as a JSON string and a List of maps
     * as a JSON array.
     */
    public static class OpenClawRequestMessageModel implements Serializable{
        private String role;
        private Object content;

        public OpenClawRequestMessageModel(){

        }

        public Object  getContent() {
            return content;
        }

        public String getRole() {
            return role;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public OpenClawRequestMessageModel(String role, Object content){
            this.role=role;
            this.content=content;
        }
    }

    /**
     * Leaves messages null and every number at 0, so the setters must fill it before it is sent.
     */
    public OpenClawRequestModel(){

    }

    public OpenClawRequestModel(String content){
        this.model="deepseek/deepseek-v4-pro";
        // Collections.singletonList is immutable, so adding a second message means replacing the
        // list through setMessages.
        this.messages = Collections.singletonList(new OpenClawRequestMessageModel("user", content));
        this.stream=true;
        this.temperature=0.7f;
        this.max_tokens=4096;
    }
    public OpenClawRequestModel(String imgUrl,String content){
        this.model="qwen3.5-plus";
        List<Map> list = new ArrayList<>();

        Map<String, Object> image = new HashMap<>();
        image.put("type", "image_url");
        // singletonMap nests the URL one level down, giving
        // {"type":"image_url","image_url":{"url":imgUrl}}.
        image.put("image_url", Collections.singletonMap("url", imgUrl));

        Map<String, Object> text = new HashMap<>();
        text.put("type", "text");
        text.put("text", content);

        // The list fixes the image part first and the text part second. Key order inside each
        // HashMap part is not fixed.
        list.add(image);
        list.add(text);
        this.messages = Collections.singletonList(new OpenClawRequestMessageModel("user", list));
        this.stream=true;
        this.temperature=0.7f;
        this.max_tokens=4096;
    }
}
