/*
 * Builds a chat message object. Each constructor stamps an id of "msg-" plus the current
 * millisecond time, type "chat", model "openclaw", stream true and temperature 0.7. Unlike
 * OpenClawRequestModel, this class has no max_tokens field. The one-argument form sends plain
 * text. The two-argument form sends an image_url part and then a text part. The three-argument
 * form sends a file part with url and name, followed by a text part only when content is
 * non-empty.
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
public class OpenClawWssModel implements Serializable{
    private String id;
    private String type;
    private String model;
    private List<OpenClawRequestMessageModel> messages;
    private boolean stream;
    private float temperature;

    public String getId() {
        return id;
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

    public String getType() {
        return type;
    }

    public boolean isStream() {
        return stream;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same shape as the nested class in OpenClawRequestModel, but it is a separate type, so an
     * instance of one cannot be passed where the other is expected.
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

    public OpenClawWssModel(){

    }

    public OpenClawWssModel(String content){
        // Two messages built in the same millisecond get the same id; built at time 12345, both
        // would be msg-12345.
        this.id="msg-"+System.currentTimeMillis();
        this.type="chat";
        this.model="openclaw";
        this.messages = Collections.singletonList(new OpenClawRequestMessageModel("user", content));
        this.stream=true;
        this.temperature=0.7f;
    }
    public OpenClawWssModel(String imgUrl, String content){
        this.id="msg-"+System.currentTimeMillis();
        this.type="chat";
        this.model="openclaw";
        List<Map> list = new ArrayList<>();

        Map<String, Object> image = new HashMap<>();
        image.put("type", "image_url");
        // Nests the URL as {"image_url":{"url":imgUrl}}, matching the image part that
        // OpenClawRequestModel builds.
        image.put("image_url", Collections.singletonMap("url", imgUrl));

        Map<String, Object> text = new HashMap<>();
        text.put("type", "text");
        text.put("text", content);

        // The image part goes before the text part in the list.
        list.add(image);
        list.add(text);
        this.messages = Collections.singletonList(new OpenClawRequestMessageModel("user", list));
        this.stream=true;
        this.temperature=0.7f;
    }

    public OpenClawWssModel(String url,String name,String content){
        this.id="msg-"+System.currentTimeMillis();
        this.type="chat";
        this.model="openclaw";
        List<Map> list = new ArrayList<>();
        // The file part nests url and name under a file key:
        // {"type":"file","file":{"url":url,"name":name}}.
        Map<String,Object> map = new HashMap<>();
        map.put("type","file");
        Map<String,Object> file = new HashMap<>();
        file.put("url",url);
        file.put("name",name);
        map.put("file",file);
        list.add(map);
        // Null or empty content adds no text part, so the list then holds only the file part. A
        // blank string such as a single space still adds one.
        if (content!=null&&!content.isEmpty()){
            Map<String, Object> text = new HashMap<>();
            text.put("type", "text");
            text.put("text", content);
            list.add(text);
        }

        this.messages = Collections.singletonList(new OpenClawRequestMessageModel("user", list));
        this.stream=true;
        this.temperature=0.7f;
    }
}
