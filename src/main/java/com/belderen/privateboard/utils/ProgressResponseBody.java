/*
 * Wraps an OkHttp response body so that each read from it reports download progress on the main
 * thread. source() wraps the original source once in a counting ForwardingSource. Every read posts
 * a ProgressModel message to ProgressHandler, which runs on the main Looper and hands the counts
 * to the ProgressListener. Length and content type pass straight through from the wrapped body.
 */
package com.belderen.privateboard.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public static final String TAG = ProgressResponseBody.class.getName();
    private ResponseBody originalBody;
    private BufferedSource bufferedSource;
    private ProgressListener listener;
    private Handler handler;


    public static final int MSG_PROGRESS =1;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.originalBody = responseBody;
        this.listener = listener;
        if(handler==null) {
            // Bound to the main Looper, so onProgress runs on the UI thread whichever thread reads
            // the body.
            handler = new ProgressHandler();
        }
    }

    class ProgressHandler extends Handler{

        public ProgressHandler(){
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_PROGRESS:
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    if(listener!=null){
                        listener.onProgress(progressModel.getBytesRead(),progressModel.getTotalBytes(),progressModel.isFinished());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public MediaType contentType() {
        return originalBody.contentType();
    }

    @Override
    public long contentLength() {
        return originalBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so repeated source() calls share one counting wrapper; a second wrapper would
        // start its count again at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(originalBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total for this one wrapped source, kept for as long as the body lives.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // An end-of-stream result of -1 adds nothing, so the total never goes down.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // One message is sent per read call, including the final -1 read. With
                // contentLength 2048 and reads returning 1024 and 1024, the second message already
                // has finished true, and the -1 read sends a third with finished true.
                Message msg =Message.obtain();
                msg.what=MSG_PROGRESS;
                // Without a length (-1) the download is done when the source ends.
                msg.obj = new ProgressModel(totalBytesRead,contentLength(),totalBytesRead==contentLength() || bytesRead == -1);
                handler.sendMessage(msg);

                LogUtils.log("currentBytes==" + totalBytesRead + "==contentLength==" + contentLength());
                return bytesRead;
            }

        };
    }

    public interface ProgressListener {
        void onProgress(long bytesRead, long totalBytes, boolean isDone);
    }

    /**
     * Carries one progress snapshot from the reading thread to the handler as Message.obj, so it
     * is not parceled on this path.
     */
    public  class ProgressModel implements Parcelable {
        /**
         * 当前读取字节数
         */
        private long bytesRead;
        /**
         * 总字节数
         */
        private long totalBytes;
        /**
         * 是否读取完成
         */
        private  boolean finished =false;

        public ProgressModel (long bytesRead,long totalBytes,boolean finished){
            this.bytesRead=bytesRead;
            this.totalBytes=totalBytes;
            this.finished=finished;
        }


        /**
         * Fields are read in the order writeToParcel writes them: two longs, then a byte where
         * nonzero means finished.
         */
        protected ProgressModel(Parcel in) {
                bytesRead = in.readLong();
                totalBytes = in.readLong();
                finished = in.readByte() != 0;
        }



        private final Creator<ProgressModel> CREATOR = new Creator<ProgressModel>() {
            @Override
            public ProgressModel createFromParcel(Parcel in) {
                return new ProgressModel(in);
            }

            @Override
            public ProgressModel[] newArray(int size) {
                return new ProgressModel[size];
            }
        };

        public long getBytesRead() {
            return bytesRead;
        }

        public void setBytesRead(long bytesRead) {
            this.bytesRead = bytesRead;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(bytesRead);
            dest.writeLong(totalBytes);
            dest.writeByte((byte) (finished ? 1 : 0));

        }
    }

}
