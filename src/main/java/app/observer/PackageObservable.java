/*
 * Holds one process-wide Observable, created by a nested holder class, that spreads package change
 * events; publish calls setChanged first because java.util.Observable skips notifying otherwise.
 */
package app.observer;

import app.packages.ObservableData;

import java.util.Observable;

/**
 * 被观察者，收到应用安装、替换或卸载广播时通知所有观察者
 */
public class PackageObservable extends Observable {

    private PackageObservable() {
    }

    /**
     * Event codes stored in ObservableData.type by the package receiver.
     */
    public static final int OBSERVER_TYPE_ADD = 2;
    public static final int OBSERVER_TYPE_REPLACED = 1;
    public static final int OBSERVER_TYPE_REMOVED = 3;

    public static class InstanceHolder {
        public static PackageObservable instance = new PackageObservable();
    }

    public static PackageObservable getInstance() {
        return InstanceHolder.instance;
    }

    public void publish(ObservableData value) {
        setChanged();// 标记数据已改变
        notifyObservers(value);// 通知所有的观察者
    }
}
