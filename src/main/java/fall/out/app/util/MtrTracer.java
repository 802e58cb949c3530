/*
 * Runs an MTR-style network check against the host of ApiConfig.baseUrl and feeds the result into
 * log uploads. startTrace starts an IP info lookup that fills ipInfo and uploads HTTP error logs.
 * On a medium pool thread it then resolves the host, runs runTraceRoute through shell ping
 * commands and writes the report with LogUtils. After that write, a message to the handler
 * triggers the MTR log upload. getInstance returns one shared instance, so ipInfo and the handler
 * are shared by every trace.
 */
package fall.out.app.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import fall.out.bbb.api.task.IpInfoTask;
import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.callback.ResultCallback;
import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.download.OssLineClient;
import fall.out.bbb.threads.ThreadPools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MtrTracer {

    /**
     * Appended as the user IP line of each report. startTrace replaces it with any non-null
     * IpInfoTask result, and runTraceRoute reads whatever it holds when the report is built.
     */
    private String ipInfo =" 获取IP信息失败";

    public static MtrTracer getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * 使用单例持有来实现单例，只有在getInstance时才会加载。
     * 这个模式的核心在于将实例的创建委托给一个静态内部类，从而利用类加载机制实现懒加载和线程安全。
     */
    private static class InstanceHolder {
        private static final MtrTracer instance = new MtrTracer();
    }

    // 私有化构造函数防止外部实例化
    private MtrTracer() {
    }




    /**
     * Traces the route to a host by pinging it with TTL 1 up to 30, then pings the last hop ten
     * more times, and returns a text report. On any exception it returns the exception message
     * instead.
     */
    private String runTraceRoute(String url) {
        try {
            ArrayList<String> ipList = new ArrayList<>();
            Runtime run = Runtime.getRuntime();//获得当前所运行的Runtime对象
            Process proc = null;
            String str = null;
            int ittl = 1;
            int MAX_TTL = 30;
            String targetIp = null;
            // Each TTL sends one packet. A router that drops it at that TTL answers with a From
            // line naming itself, while the destination answers with a bytes from line.
            for (int i = ittl; i <= MAX_TTL; i++) {
                // 本跳没有应答时记为 unknown
                String currentTrip = "unknown";
                String ttl = "ping -n -c 1 -t " + i + " " + url;
                proc = run.exec(ttl);
                BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                while ((str = br.readLine()) != null) {
                    // The header line, for example PING host (ip), is parsed only until targetIp
                    // is found. It supplies the resolved address that later hops are compared
                    // against.
                    if (TextUtils.isEmpty(targetIp) && str.toLowerCase().startsWith("ping")) {
                        //使用正则表达式匹配response中的ip地址
                        Pattern p1 = Pattern.compile(".*\\((\\d+\\.\\d+\\.\\d+\\.\\d+).*");
                        Matcher m = p1.matcher(str);
                        if (m.find()) {
                            targetIp = m.group(1);
                        }
                        continue;
                    }
                    if (str.toLowerCase().startsWith("from")) {
                        //使用正则表达式匹配response中的ip地址
                        Pattern p1 = Pattern.compile("[fF]rom (.*\\(.*\\)|.*): .*");
                        Matcher m = p1.matcher(str);
                        if (m.find()) {
                            currentTrip = m.group(1);
                        } else {
                            continue;
                        }
                        break;
                    } else if (str.contains(" bytes from ")) {

                        //使用正则表达式匹配response中的ip地址
                        Pattern p = Pattern
                                .compile("\\d+ bytes from (\\d+\\.\\d+.\\d+.\\d+):.*");
                        Matcher m = p.matcher(str);
                        if (m.find()) {
                            currentTrip = m.group(1);
                        } else {
                            continue;
                        }
                        break;
                    }
                }
                String info = "ping 的返回数据 " + currentTrip;
                ipList.add(currentTrip);
                // Stops once the newest hop equals the resolved target, so a target three hops
                // away yields a list of three entries. If the target never answers, all 30 TTLs
                // run, and silent hops stay as unknown.
                if (!TextUtils.isEmpty(targetIp)) {
                    if (ipList.size() > 0) {
                        if (targetIp.equals(ipList.get(ipList.size() - 1))) {
                            break;
                        }
                    }


                }
                // exitValue throws while the ping is still running, which happens after the read
                // loop breaks early. That process is destroyed before the next TTL starts.
                try {
                    proc.exitValue();
                } catch (IllegalThreadStateException e) {
                    proc.destroy();
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("域名:").append(url).append("\n");
            sb.append("IP地址:").append(targetIp).append("\n");
            sb.append("格式:" + "      IP     丢包率     最低延迟    平均延迟    最高延迟").append("\n");
            // Each hop line reads 'index ,  address', or 'index,unknown'. Only the last entry,
            // when it is not unknown, gets ten extra pings for loss and latency.
            for (int j = 0; j < ipList.size(); j++) {
                String hostStr = "";
                if ("unknown".equals(ipList.get(j))) {
                    hostStr = j + ",unknown";
                } else {
                    hostStr = j + " ,  " + ipList.get(j);
                    if (j >= ipList.size() - 1) {
                        //继续对当前ip进行ping命令
                        //平均响应时间
                        String avrT = "faild";
                        //丢包率
                        String lossRate = "faild";
                        String minT = "faild";
                        String maxT = "faild";

                        //对当前主机进行十次性能测试，分析延时和丢包率情况
                        String cmd = "ping -c 10 " + ipList.get(j);
                        proc = run.exec(cmd);
                        BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                        //分析ping命令的结果
                        while ((str = br.readLine()) != null) {
                            //当丢包的时候
                            if (str.contains("packet loss")) {
                                // From '10 packets transmitted, 9 received, 10% packet loss, time
                                // 9012ms' the group captures 10.
                                Pattern p = Pattern.compile(".*, (\\d+)\\% packet loss,.*");
                                Matcher m = p.matcher(str);
                                if (m.find()) {
                                    lossRate = m.group(1);
                                }
                            }
                            //    rtt min/avg/max/mdev = 85.867/97.860/110.093/10.603 ms
                            if (str.contains("min/avg/max/")) {
                                // For the rtt line shown above, group 1 is min 85.867, group 2 avg
                                // 97.860 and group 3 max 110.093. All three stay faild when no
                                // such line appears.
                                Pattern p = Pattern.compile(".*min/avg/max/mdev = (.*)/(.*)/(.*)/(.*) .*");
                                Matcher m = p.matcher(str);
                                if (m.find()) {
                                    avrT = m.group(2);
                                    minT = m.group(1);
                                    maxT = m.group(3);
                                }
                            }
                        }

                        hostStr = j + " ,  " + ipList.get(j) + "   " + lossRate + "%   " + minT + "   " + avrT + "   " + maxT + " ";
                        //每次执行完都必须调用
                        proc.destroy();
                    }
                }
                sb.append(hostStr).append("\n");
            }
            /*检测结束*/
            sb.append("用户IP信息:").append(ipInfo).append("\n");
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // The caller writes this message to the log in place of a report.
            return e.getMessage();
        }
    }

    /**
     * Starts the IP lookup and the HTTP error log upload, then runs the trace on a pool thread.
     * The MTR log upload comes later, through the handler.
     */
    public void  startTrace(){
        new IpInfoTask(new ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                if (s!=null){
                    ipInfo = s;

                }
            }
        }).execute();

        OssLineClient.getInstance().uploadHttpErrLogs(UserSession.getInstance(FOBApplication.getInstance()).getPhone());
        ThreadPools.getMediumPool().execute(new Runnable() {
            @Override
            public void run() {

                // Locking on the class lets only one trace run at a time when startTrace is called
                // again before a previous trace ends.
                synchronized (MtrTracer.class){

                    URL ob=null;
                    try {
                        ob = new URL(ApiConfig.baseUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    String host = ob.getHost();
                    String info = " ------  开始MTR " + host;



                    String url0 = runTraceRoute(host);
                    info = " ------  MTR结果 " + url0;
                    // The log is written before the message is sent, so the upload the handler
                    // triggers comes after the write.
                    LogUtils.writeLog(url0, 0);

                    Message message = new Message();
                    message.arg1 = 1;
                    handler.sendMessage(message);
                }


            }
        });
    }

    /**
     * Built with no Looper argument, so it handles messages on the looper of the thread that first
     * created the singleton. arg1 == 1 marks a finished trace.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                // MTR结束后调用接口上传日志
                OssLineClient.getInstance().uploadMtrLogs(UserSession.getInstance(FOBApplication.getInstance()).getPhone());
            }
        }
    };

}
