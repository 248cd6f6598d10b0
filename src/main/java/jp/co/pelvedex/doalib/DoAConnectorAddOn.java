/*
 * Keeps a static list of connection factories and, on open, asks each in registration order until
 * one returns a non-null connection. Both methods lock the class, so registration and lookup do
 * not interleave across threads.
 */
package jp.co.pelvedex.doalib;

import java.util.ArrayList;

import javax.microedition.io.Connection;

/**
 * javax.microedition.ioでコネクションを作成するクラス拡張のためのクラス．
 *
 * 拡張する場合にはConnectionFactoryのサブクラスを作り，RegisterConnection
 * Factoryメソッドでファクトリとして登録します．サブクラスのopenメソッドは
 * 引数として渡された名前に対応するコネクションを返す実装をします．
 * 引数のURL・URIのチェックはしないので適切な処理が必要です．
 * openメソッドがnullを返すとつづいて後続のファクトリを処理し，非nullを返す
 * コネクションファクトリがなければnullを返します．
 */
public class DoAConnectorAddOn {

    /**
     * Entries are only added, and the same factory can be registered more than once.
     */
    private static ArrayList<ConnectionFactory> mConnectionFactories = new ArrayList<ConnectionFactory>();

    /**
     * コネクション生成のためのファクトリクラス．
     */
    public static abstract class ConnectionFactory{
        public abstract Connection open(String url, int mode,
                                           boolean timeouts);
    }

    public static synchronized void RegisterConnectionFactory(ConnectionFactory connFactory){
        mConnectionFactories.add(connFactory);
    }


    /**
     * ファクトリの処理を登録順に実行し非nullの結果を取得できればそれを返却する．
     * @param url
     * @param mode
     * @param timeouts
     * @return 最初に得られた非nullのコネクション，なければnull
     */
    public static synchronized Connection open(String url, int mode, boolean timeouts){
        // With no factories registered the loop does not run and null is returned; an exception
        // from a factory ends the search and reaches the caller.
        Connection conn = null;

        final int factoryCount = mConnectionFactories.size();
        for(int cdx = 0; cdx < factoryCount; cdx++){
            final ConnectionFactory connFactory = mConnectionFactories.get(cdx);
            conn = connFactory.open(url, mode, timeouts);

            if(conn != null){
                break;
            }
        }

        return conn;
    }
}
