package javax.microedition.io;

/**
 * 入出力ストリームを開けるコネクション
 */
public interface StreamConnection extends InputConnection, OutputConnection
{
}
