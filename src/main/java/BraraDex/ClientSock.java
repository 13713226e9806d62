package BraraDex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

/**
 * Plain socket client. It connects to the host and port of the settings CLIENTSOCK_HOST and
 * CLIENTSOCK_PORT (localhost and 5000 when they are not set), prints every line the server sends,
 * and ends when the server closes the connection or cannot be reached.
 */
public class ClientSock
{
    public static void main(String[] args)
    {
        String host = System.getenv().getOrDefault("CLIENTSOCK_HOST", "localhost");
        int port = Integer.parseInt(System.getenv().getOrDefault("CLIENTSOCK_PORT", "5000"));
        
        try (Socket mySocket = new Socket(host, port);
             BufferedReader myReader = new BufferedReader(new InputStreamReader(mySocket.getInputStream())))
        {
            String myLine;
            while((myLine = myReader.readLine()) != null)
            {
                System.out.println(myLine);
            }
        }
        catch(Exception e)
        {
            System.out.println("ClientSock Error: " + e);
        }
    }
}
