/*
 * Builds one successful and one failing SiViewReturnCode, then prints a container that holds the
 * successful code and two lots. It then checks each code with onFailure. The "0" code prints its
 * stripped text "Lots listed", and the "1" code prints the exception message "lot check for TX2:
 * Lot not found".
 */
import java.util.Arrays;

import com.jalderia.jcap.globalmesadapter.MesReturnContainer;
import com.jalderia.jcap.globalmesadapter.MesReturnDetailList;
import com.jalderia.jcap.globalmesadapter.exception.MesCallFailedException;
import com.jalderia.jcap.globalsiview.SiViewReturnCode;

/**
 * Shows the library's calls: return codes from a MES reply, a result container and the failure check.
 */
public class Example {

	public static void main(String[] args) {
		SiViewReturnCode ok = new SiViewReturnCode("TXR001", "TXR001:Lots listed", "ok", "0", "TX1");
		// The Builder leaves the reason text unset here.
		SiViewReturnCode failed = new SiViewReturnCode.Builder("TXR002").messageText("TXR002:Lot not found")
				.returnCode("1").transactionID("TX2").build();

		MesReturnContainer<MesReturnDetailList<String>> result = MesReturnContainer.create(ok, Arrays.asList("LOT1", "LOT2"));
		System.out.println(result);

		for (SiViewReturnCode code : Arrays.asList(ok, failed)) {
			try {
				// The pieces join into the prefix "lot check for TX1: " or "lot check for TX2: ",
				// and only the failing code throws.
				MesCallFailedException.onFailure(code, "lot check for ", code.getTransactionID(), ": ");
				System.out.println(code.getTransactionID() + " succeeded: " + code.getMessageText());
			} catch (MesCallFailedException e) {
				System.out.println(code.getTransactionID() + " failed: " + e.getMessage());
			}
		}
	}
}
