// Stand-in for RongCloud IMKit's RongConfigCenter: the kit's settings, and the row providers of
// the chat and conversation lists.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.GIFMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.feature.reference.ReferenceMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.notification.DefaultInterceptor;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();
    private static final NotificationConfig NOTIFICATION = new NotificationConfig();

    public static ConversationConfig conversationConfig() { return CONVERSATION; }

    public static ConversationListConfig conversationListConfig() { return CONVERSATION_LIST; }

    public static FeatureConfig featureConfig() { return FEATURE; }

    public static NotificationConfig notificationConfig() { return NOTIFICATION; }

    public static class ConversationConfig {
        private final ProviderManager<UiMessage> providers = new ProviderManager<>();
        private final Map<String, Integer> fileSuffixTypes = new HashMap<>();
        private ConversationClickListener clickListener;
        private int historyCount = 10;
        private boolean needDeleteRemoteMessage;
        /** Whether the media picker of the chat offers videos besides pictures. */
        public boolean rc_media_selector_contain_video = true;

        ConversationConfig() {
            // Later providers are asked first, as ProviderManager.addProvider puts them in front.
            for (IViewProvider<UiMessage> p : new BaseMessageItemProvider<?>[]{new ReferenceMessageItemProvider(),
                    new InformationNotificationMessageItemProvider(), new FileMessageItemProvider(), new HQVoiceMessageItemProvider(),
                    new ImageMessageItemProvider(), new GIFMessageItemProvider(), new SightMessageItemProvider(), new TextMessageItemProvider()}) {
                providers.addProvider(p);
            }
        }

        public ProviderManager<UiMessage> getMessageListProvider() { return providers; }

        public void addMessageProvider(BaseMessageItemProvider<?> provider) { providers.addProvider(provider); }

        public void replaceMessageProvider(Class<?> oldProvider, BaseMessageItemProvider<?> provider) {
            providers.replaceProvider(oldProvider, provider);
        }

        public BaseMessageItemProvider<?> findMessageProvider(MessageContent content) {
            for (IViewProvider<UiMessage> p : providers.getProviders()) {
                if (((BaseMessageItemProvider<?>) p).isMessageViewType(content)) return (BaseMessageItemProvider<?>) p;
            }
            return null;
        }

        public Spannable getMessageSummary(Context context, MessageContent content) {
            BaseMessageItemProvider<?> p = content == null ? null : findMessageProvider(content);
            Spannable s = p == null ? null : p.summary(context, content);
            return s != null ? s : new SpannableString("");
        }

        public Spannable getMessageSummary(Context context, Conversation conversation) {
            BaseMessageItemProvider<?> p = findMessageProvider(conversation.getLatestMessage());
            Spannable s = p == null ? null : p.getSummarySpannable(context, conversation);
            return s != null ? s : new SpannableString("");
        }

        public void registerFileSuffixTypes(Map<String, Integer> types) { fileSuffixTypes.putAll(types); }

        public Map<String, Integer> getFileSuffixTypes() { return fileSuffixTypes; }

        public void setConversationClickListener(ConversationClickListener l) { clickListener = l; }

        public ConversationClickListener getConversationClickListener() { return clickListener; }

        public void setConversationHistoryMessageCount(int count) { historyCount = count; }

        public int getConversationHistoryMessageCount() { return historyCount; }

        public void setNeedDeleteRemoteMessage(boolean b) { needDeleteRemoteMessage = b; }
    }

    public static class ConversationListConfig {
        private final ProviderManager<BaseUiConversation> providers = new ProviderManager<>();
        private BaseDataProcessor<Conversation> dataProcessor = new BaseDataProcessor<>();
        private ConversationListBehaviorListener behaviorListener;

        ConversationListConfig() {
            providers.addProvider(new BaseConversationProvider());
            providers.addProvider(new PrivateConversationProvider());
        }

        public ProviderManager<BaseUiConversation> getProviderManager() { return providers; }

        public void setDataProcessor(BaseDataProcessor<Conversation> processor) { dataProcessor = processor; }

        public BaseDataProcessor<Conversation> getDataProcessor() { return dataProcessor; }

        public void setBehaviorListener(ConversationListBehaviorListener l) { behaviorListener = l; }

        public ConversationListBehaviorListener getBehaviorListener() { return behaviorListener; }
    }

    public static class FeatureConfig {
        private GlideKitImageEngine engine = new GlideKitImageEngine();

        public void setKitImageEngine(GlideKitImageEngine engine) { this.engine = engine; }

        public GlideKitImageEngine getKitImageEngine() { return engine; }
    }

    public static class NotificationConfig {
        private DefaultInterceptor interceptor;

        public void setInterceptor(DefaultInterceptor i) { interceptor = i; }

        public DefaultInterceptor getInterceptor() { return interceptor; }
    }
}
